/*
 * Describes the left-eye-closing test as a fixed UI state with the video paused and progress at
 * half. Preview emits that state once, and fulfillment emits nothing, so collecting it completes
 * immediately.
 */
package ego.emy.eyegym.feature.data.repository.exercise

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseVideoEvent
import ego.emy.eyegym.ui.theme.UiText.StringResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CloseLeftEyeActionFlow : ExerciseActionFlow {

    /**
     * Set in the test state, with a description for the right eye, since the left one is closed.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = StringResource(R.string.close_left_eye),
        descriptionTextRes = StringResource(R.string.test_for_right_eye),
        theoryPage = "t1",
        videoRawResId = R.raw.close_l_eye,
        exerciseState = ExerciseState.Test,
        videoEvent = ExerciseVideoEvent.Play(false),
        progress = 0.5f
    )

    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(exerciseState)
    }


    /**
     * An empty flow body; a collector gets completion with no values.
     */
    override fun fulfillment(): Flow<ExerciseUiState> = flow {
    }
}
