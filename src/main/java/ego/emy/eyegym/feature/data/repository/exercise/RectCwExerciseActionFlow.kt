/*
 * Runs the square eye exercise as a countdown of ExerciseUiState values derived from a shared base
 * state. preview returns a one-item flow in the Preview state. fulfillment decrements the instance
 * field currTime once per second, emitting the remaining seconds and progress, then ends with a
 * Complete state. Because currTime is never reset, each collection of fulfillment depends on how
 * far earlier collections counted down.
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

class RectCwExerciseActionFlow : ExerciseActionFlow {
    private val totalTime = 30f
    private var currTime = totalTime
    /**
     * The base description is filled with currTime when the object is created, which is 30.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = UiText.StringResource(R.string.square),
        descriptionTextRes = UiText.StringResource(R.string.square_full_description, currTime.toInt()),
        theoryPage = "t53",
        videoRawResId = R.raw.rect_cw,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(isRepeat = true),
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
        // The loop stops once currTime reaches 1, so values 30 through 2 are emitted.
        while (currTime > 1f) {
            // Cues go out on the starting value and whenever the remaining time divides by 3, for
            // example 30, 27 and 3 but not 29.
            if (currTime == totalTime || currTime % 3 == 0f) {
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(
                            R.string.square_full_description,
                            currTime.toInt()
                        ),
                        progress = 1 / (totalTime / (totalTime - currTime)),
                        soundState = SoundState.SoundNext(),
                        vibrateState = VibrateState.VibrateNext()
                    )
                )
            } else {
                // Same progress formula as the cue branch: at currTime 20 it gives 10/30 ≈ 0.33.
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(
                            R.string.square_full_description,
                            currTime.toInt()
                        ),
                        progress = 1 / (totalTime / (totalTime - currTime))
                    )
                )
            }
            --currTime
            // The one-second pause between steps is what makes the countdown track real time.
            delay(1000L)
        }

        // The completion state plays the video once instead of repeating it and sends the end
        // sound and vibration.
        emit(
            exerciseState.copy(
                descriptionTextRes = UiText.StringResource(R.string.complete),
                videoEvent = ExerciseVideoEvent.Play(isRepeat = false),
                exerciseState = ExerciseState.Complete(),
                progress = 1f,
                soundState = SoundState.SoundEnd(),
                vibrateState = VibrateState.VibrateEnd()
            )
        )
    }
}
