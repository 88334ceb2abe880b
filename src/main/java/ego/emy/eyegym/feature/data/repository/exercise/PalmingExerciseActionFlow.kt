/*
 * Runs a four-minute palming exercise as a flow of ExerciseUiState snapshots that switches between
 * a hand-rubbing clip and a palming clip. fulfillment moves currTime forward one step per second
 * and uses its value to pick which copy of the exerciseState template to emit. It shows rubbing
 * for the first seconds, then palming with a countdown in minutes or seconds, and finally a
 * Complete state with the palming_down clip. preview emits the template once in Preview mode.
 * currTime lives on the instance and is not reset between collections.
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

class PalmingExerciseActionFlow : ExerciseActionFlow {

    private var currTime = 0f
    private val totalTime = 4*60f

    private val exerciseState = ExerciseUiState(
        titleTextRes = UiText.StringResource(R.string.palming),
        descriptionTextRes = UiText.StringResource(R.string.palming_full_description),
        theoryPage = "t57",
        videoRawResId = R.raw.palming_up,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(false),
        progress = 0f
    )

    override fun preview() = flow {
        emit(
            exerciseState.copy(
                videoRawResId = R.raw.palming_up,
                exerciseState = ExerciseState.Preview,
                videoEvent = ExerciseVideoEvent.Play(false),
            )
        )
    }

    override fun fulfillment() = flow {
        // Incrementing before the checks makes currTime run from 1 through 239, one tick per
        // second.
        while (currTime+1 < totalTime) {
            currTime++

            if(currTime == 1f){
                // The first tick starts the rubbing clip with a sound and vibration cue; ticks 2
                // to 6 repeat it without cues.
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(R.string.rub_hand),
                        videoRawResId = R.raw.rub_hand,
                        videoEvent = ExerciseVideoEvent.Play(true),
                        progress = 1f / (totalTime / currTime),
                        soundState = SoundState.SoundNext(),
                        vibrateState = VibrateState.VibrateNext()
                    )
                )
            }
            // The range is inclusive, so tick 6 emits here and then emits again below, where the
            // palming state follows it.
            if(currTime in 2f..6f ){
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(R.string.rub_hand),
                        videoRawResId = R.raw.rub_hand,
                        videoEvent = ExerciseVideoEvent.Play(true),
                        progress = 1f / (totalTime / currTime)
                    )
                )
            }
            // With more than a minute left, whole minutes are shown, rounded down: at tick 6, 234
            // seconds remain and 234 / 60 gives 3. From tick 180 on, 60 or fewer seconds remain,
            // and the exact seconds are shown.
            val description = if (totalTime - currTime > 60f) {
                UiText.StringResource(
                    R.string.put_hand_face_min, ((totalTime - currTime) / 60).toInt()
                )
            }else UiText.StringResource(R.string.put_hand_face_sek, (totalTime - currTime).toInt())

            // Tick 6 switches to the palming clip with a cue. Tick 7 matches none of the branches
            // and emits nothing.
            if(currTime == 6f){
                emit(
                    exerciseState.copy(
                        descriptionTextRes = description,
                        videoRawResId = R.raw.palming_up,
                        videoEvent = ExerciseVideoEvent.Play(false),
                        progress = 1f / (totalTime / currTime),
                        soundState = SoundState.SoundNext(),
                        vibrateState = VibrateState.VibrateNext()
                    )
                )
            }
            // From tick 8 the palming state is emitted every second. Progress is currTime / 240,
            // so tick 120 gives 0.5.
            if(currTime >= 8f){
                emit(
                    exerciseState.copy(
                        descriptionTextRes = description,
                        videoRawResId = R.raw.palming_up,
                        videoEvent = ExerciseVideoEvent.Play(false),
                        progress = 1f / (totalTime / currTime)
                    )
                )
            }

            delay(1000L)
        }
        // Sent once the loop ends, with progress set to 1, the end cues, and the palming_down
        // clip.
        emit(
            exerciseState.copy(
                descriptionTextRes = UiText.StringResource(R.string.complete),
                videoRawResId = R.raw.palming_down,
                videoEvent = ExerciseVideoEvent.Play(false),
                exerciseState = ExerciseState.Complete(),
                progress = 1f,
                soundState = SoundState.SoundEnd(),
                vibrateState = VibrateState.VibrateEnd())
        )
    }
}
