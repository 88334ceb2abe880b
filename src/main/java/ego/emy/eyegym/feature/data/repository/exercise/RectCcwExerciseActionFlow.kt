/*
 * Drives the reverse-square eye exercise as a timed sequence of UI states built from one base
 * ExerciseUiState. preview emits a single Preview state. fulfillment counts currTime down from 30
 * to 2, emitting one state per step about a second apart, and then emits a Complete state.
 * currTime lives on the instance and is lowered by fulfillment, so a later collection continues
 * from its last value.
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

class RectCcwExerciseActionFlow : ExerciseActionFlow {
    private val totalTime = 30f
    private var currTime = totalTime
    /**
     * Built once at construction, so the description here always shows 30; each emit copies this
     * and overrides only what changes.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = UiText.StringResource(R.string.reverse_square),
        descriptionTextRes = UiText.StringResource(
            R.string.reverse_square_full_description,
            currTime.toInt()
        ),
        theoryPage = "t54",
        videoRawResId = R.raw.rect_ccw,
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
        // Runs for currTime 30 down to 2, giving 29 timed emits before the completion state.
        while (currTime > 1f) {
            // The sound and vibration cue fires at the first step and at every multiple of 3 (27,
            // 24 … 3).
            if (currTime == totalTime || currTime % 3 == 0f) {
                // Progress reduces to (totalTime − currTime) / totalTime: at 30, 30/0 is float
                // Infinity and 1/Infinity gives 0f; at 2 it is 28/30 ≈ 0.93.
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(
                            R.string.reverse_square_full_description,
                            currTime.toInt()
                        ),
                        progress = 1 / (totalTime / (totalTime - currTime)),
                        soundState = SoundState.SoundNext(),
                        vibrateState = VibrateState.VibrateNext()
                    )
                )
            } else {
                // Steps without a cue leave soundState and vibrateState at the base state's
                // values.
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(
                            R.string.reverse_square_full_description,
                            currTime.toInt()
                        ),
                        progress = 1 / (totalTime / (totalTime - currTime))
                    )
                )
            }
            // The decrement comes before the delay, so the next emit already shows the following
            // second.
            --currTime
            delay(1000L)
        }

        // The final state stops looping the video and sets progress to exactly 1f, which the loop
        // never reaches.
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
