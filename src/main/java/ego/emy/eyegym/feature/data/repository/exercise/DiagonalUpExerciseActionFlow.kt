/*
 * Feeds the upward-diagonal eye exercise screen with ExerciseUiState snapshots derived from one
 * base state by copy. preview sends a single Preview-state snapshot. fulfillment steps a
 * one-second countdown, pairing each step with next-step sound and vibration cues. It finishes
 * with a Complete snapshot that pauses the video and fills progress. Countdown state sits in
 * currTime, a field that fulfillment lowers and nothing restores.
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

class DiagonalUpExerciseActionFlow : ExerciseActionFlow {

    private val totalTime: Float = 30f
    /**
     * Shared by every fulfillment collection of this instance, because it is decremented in place
     * and never set back to totalTime.
     */
    private var currTime: Float = totalTime

    /**
     * The initial description uses the count 30, read from currTime at construction; tick
     * snapshots override it.
     */
    private val exerciseState = ExerciseUiState(
            titleTextRes = UiText.StringResource(R.string.inverse_diagonal),
            descriptionTextRes = UiText.StringResource(R.string.diagonal_invverse_full_description, currTime.toInt()),
            theoryPage = "t48",
            videoRawResId = R.raw.diagonal_up,
            exerciseState = ExerciseState.Fulfillment,
            videoEvent = ExerciseVideoEvent.Play(true),
            progress = 0f
        )

    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(exerciseState.copy(exerciseState = ExerciseState.Preview))
    }

    override fun fulfillment(): Flow<ExerciseUiState> = flow {
        // Iterates 29 times as currTime drops from 29 to 1. Progress works out to (30 - currTime)
        // / 30, so about 0.033 first and about 0.967 last.
        while (currTime > 1f) {
            currTime--
            emit(
                    exerciseState.copy(
                            descriptionTextRes = UiText.StringResource(R.string.diagonal_invverse_full_description, currTime.toInt()),
                            progress = 1 / (totalTime / (totalTime - currTime)),
                            soundState = SoundState.SoundNext(),
                            vibrateState = VibrateState.VibrateNext()
                    ),
            )
            // Each tick is held for one second before the next count is emitted.
            delay(1000L)
        }
        // Completion forces progress to 1 rather than computing it, since the loop stops short at
        // 29/30.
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
