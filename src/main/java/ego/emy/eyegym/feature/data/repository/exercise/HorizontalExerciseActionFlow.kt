/*
 * Drives a horizontal eye exercise as a countdown of UI states. Preview emits one static state.
 * Fulfillment decrements currTime from 30 once per second and puts the remaining count in the
 * description, then emits the complete state once it reaches 1. Every emission copies the shared
 * exerciseState template, and the countdown is kept in currTime on the instance.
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

class HorizontalExerciseActionFlow : ExerciseActionFlow {
    private val totalTime = 30f
    /**
     * Kept on the instance and not reset, so a fulfillment collected after finishing goes straight
     * to the complete state.
     */
    private var currTime = totalTime

    /**
     * Built after currTime is set, so its description is formatted with 30, which is the value
     * preview shows.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = UiText.StringResource(R.string.horizontal),
        descriptionTextRes = UiText.StringResource(R.string.horizontal_full_description, currTime.toInt()),
        theoryPage = "t44",
        videoRawResId = R.raw.horizontal,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(true),
        progress = 0f,
    )

    /**
     * Emits one state with Preview over the template, then completes.
     */
    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(
            exerciseState.copy(
                exerciseState = ExerciseState.Preview,
                videoEvent = ExerciseVideoEvent.Play(true)
            )
        )
    }

    override fun fulfillment(): Flow<ExerciseUiState> = flow {

        while (true) {
            if (currTime > 1f) {
                // The decrement comes before the emission, so the first state shows 29 with
                // progress (30 - 29) / 30 ≈ 0.033, and the last pass shows 1 with progress 29 /
                // 30.
                currTime--

                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(R.string.horizontal_full_description, currTime.toInt()),
                        progress = 1 / (totalTime / (totalTime - currTime)),
                        soundState = SoundState.SoundNext(),
                        vibrateState = VibrateState.VibrateNext()
                    )
                )

                // One pass per second, which gives 29 timed emissions before completion.
                delay(1000)
            }
            else {
                // Reached when currTime is 1 or below. Progress is set to 1 directly rather than
                // taken from the countdown.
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
                break
            }
        }
    }
}
