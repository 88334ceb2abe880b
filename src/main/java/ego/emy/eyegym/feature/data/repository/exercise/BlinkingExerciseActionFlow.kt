/*
 * Runs a timed blinking exercise as cold flows of UI state. Preview emits one snapshot in the
 * preview state. Fulfillment counts the remaining time down in half-second steps and, on each
 * tick, emits a new description, progress value and sound and vibration cues, then ends with a
 * completion state. Every emission is a copy of the single base state held in the instance.
 */
package ego.emy.eyegym.feature.data.repository.exercise

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseVideoEvent
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.SoundState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.VibrateState
import ego.emy.eyegym.ui.theme.UiText.StringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlinkingExerciseActionFlow : ExerciseActionFlow {
    private val totalTime: Float = 5f
    /**
     * Remaining time, lowered by the fulfillment loop; the base description reads it once at
     * construction, so that text shows 5.
     */
    private var currTime: Float = totalTime

    private val exerciseState = ExerciseUiState(
        titleTextRes = StringResource(R.string.blinking),
        descriptionTextRes = StringResource(R.string.blinking_full_description, currTime.toInt()),
        theoryPage = "t56",
        videoRawResId = R.raw.blinking,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(true),
        progress = 0f,
    )

    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(
            exerciseState.copy(
                exerciseState = ExerciseState.Preview,
                videoEvent = ExerciseVideoEvent.Play(true),
            )
        )
    }


    override fun fulfillment(): Flow<ExerciseUiState> = flow {
        // The loop body runs for currTime 5.0, 4.5 … 1.0, which is nine ticks 500 ms apart, and it
        // stops once currTime reaches 0.5.
        while (currTime > 0.5f) {
            // toInt truncates, so 4.5 is shown as 4.
            val subTitle = StringResource(R.string.blinking_full_description, currTime.toInt())
            // Progress works out to (totalTime - currTime) / totalTime: at 5.0 the inner 5/0 is
            // float Infinity and 1/Infinity gives 0, while at 1.0 it gives 0.8.
            emit(
                exerciseState.copy(
                    descriptionTextRes = subTitle,
                    progress = 1 / (totalTime / (totalTime - currTime)),
                    soundState = SoundState.SoundNext(),
                    vibrateState = VibrateState.VibrateNext()
                )
            )

            currTime -= 0.5f
            delay(500)
        }
        // After the loop, progress jumps to 1.0, the video is told to stop, and the end sound and
        // vibration are sent.
        emit(
            exerciseState.copy(
                descriptionTextRes = StringResource(R.string.complete),
                progress = 1.0f,
                exerciseState = ExerciseState.Complete(),
                videoEvent = ExerciseVideoEvent.Play(false),
                soundState = SoundState.SoundEnd(),
                vibrateState = VibrateState.VibrateEnd(),
            )
        )
    }
}
