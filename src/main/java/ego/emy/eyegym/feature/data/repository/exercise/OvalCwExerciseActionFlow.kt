/*
 * Runs a 30-second oval exercise as a flow of ExerciseUiState snapshots, each a copy of the
 * exerciseState template. preview emits the template once in Preview mode. fulfillment counts
 * currTime down by one each second, emitting the seconds left and the progress, and then emits one
 * Complete state. currTime is kept on the instance, so a later collection of fulfillment continues
 * from the value an earlier one reached.
 */
package ego.emy.eyegym.feature.data.repository.exercise

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseVideoEvent
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.SoundState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.VibrateState
import ego.emy.eyegym.ui.theme.UiText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class OvalCwExerciseActionFlow : ExerciseActionFlow {


    private val totalTime = 30f
    private var currTime = totalTime

    private val exerciseState = ExerciseUiState(
        titleTextRes = UiText.StringResource(R.string.oval),
        descriptionTextRes = UiText.StringResource(R.string.oval_full_description,currTime.toInt()),
        theoryPage = "t46",
        videoRawResId = R.raw.oval_cw,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(true),
        progress = 0f
    )

    override fun preview() = flow {
        emit(
            exerciseState.copy(
                exerciseState = ExerciseState.Preview
            )
        )
    }

    override fun fulfillment() = flow {
        // Runs for currTime 30 down to 2, which is 29 ticks one second apart; the value 1 is never
        // shown, and the Complete state follows instead.
        while (currTime > 1){

            // Sound and vibration cues fire on the first tick and on every multiple of three left,
            // such as 27, 24 and 3.
            if(currTime == totalTime || currTime % 3 == 0f){
                // Progress works out to (30 - currTime) / 30. On the first tick, 30 / 0 is
                // infinity, so the result is 0; at currTime 3 it is 0.9.
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(R.string.oval_full_description,currTime.toInt()),
                        progress = 1f / (totalTime / (totalTime - currTime)),
                        soundState = SoundState.SoundNext(),
                        vibrateState = VibrateState.VibrateNext()
                    )
                )
            }
            else{
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(R.string.oval_full_description, currTime.toInt()),
                        progress = 1f / (totalTime / (totalTime - currTime))
                    )
                )
            }
            currTime--
            delay(1000L)
        }
        emit(
            exerciseState.copy(
                descriptionTextRes = UiText.StringResource(R.string.complete),
                videoEvent = ExerciseVideoEvent.Play(false),
                exerciseState = ExerciseState.Complete(),
                progress = 1f,
                soundState = SoundState.SoundEnd(),
                vibrateState = VibrateState.VibrateEnd()
            )
        )
    }
}
