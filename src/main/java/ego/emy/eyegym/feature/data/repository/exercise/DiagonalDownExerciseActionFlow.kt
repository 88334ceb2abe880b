/*
 * Drives the downward-diagonal eye exercise screen as a stream of ExerciseUiState values, each one
 * a copy of a single base state. preview emits one Preview-state copy. fulfillment counts down
 * once per second, emitting a tick state with sound and vibration cues. It then emits a final
 * Complete state that stops the video. The countdown lives in the mutable currTime field, which
 * fulfillment decrements and never resets.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DiagonalDownExerciseActionFlow : ExerciseActionFlow {

    private val totalTime: Float = 30f
    /**
     * Kept across collections, so a second fulfillment on the same instance resumes from whatever
     * value the previous run left.
     */
    private var currTime: Float = totalTime

    /**
     * The description is formatted with 30, the value of currTime when this field initializes;
     * each tick replaces it with the current count.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = UiText.StringResource(R.string.diagonal),
        descriptionTextRes = UiText.StringResource(R.string.diagonal_full_description, currTime.toInt()),
        theoryPage = "t49",
        videoRawResId = R.raw.diagonal_down,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(true),
        progress = 0f
    )

    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(exerciseState.copy(exerciseState = ExerciseState.Preview))
    }

    override fun fulfillment(): Flow<ExerciseUiState> = flow {
        // Runs 29 times, from 30 down to 1. Progress equals (totalTime - currTime) / totalTime,
        // e.g. 1/30 after the first tick and 29/30 at the last.
        while (currTime > 1f) {
            currTime--
            emit(
                exerciseState.copy(
                    descriptionTextRes = UiText.StringResource(
                        R.string.diagonal_full_description,
                        currTime.toInt()
                    ),
                    progress = 1 / (totalTime / (totalTime - currTime)),
                    soundState = SoundState.SoundNext(),
                    vibrateState = VibrateState.VibrateNext()
                ),
            )
            delay(1000L)
        }
        // Emitted after roughly 29 seconds of ticks, or at once if currTime is already 1 or less.
        emit(
            exerciseState.copy(
                descriptionTextRes = UiText.StringResource(R.string.complete),
                exerciseState = ExerciseState.Complete(),
                videoEvent = ExerciseVideoEvent.Play(false),
                progress = 1f,
                soundState = SoundState.SoundEnd(),
                vibrateState = VibrateState.VibrateEnd()
            )
        )
    }
}
