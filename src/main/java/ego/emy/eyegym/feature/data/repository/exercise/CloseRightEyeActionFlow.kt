/*
 * Describes the right-eye-closing test as a fixed UI state with the video paused and progress at
 * zero. Preview emits that state once, and fulfillment emits nothing, so collecting it completes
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

class CloseRightEyeActionFlow : ExerciseActionFlow {

    /**
     * Set in the test state, with a description for the left eye, since the right one is closed.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = StringResource(R.string.close_right_eye),
        descriptionTextRes = StringResource(R.string.test_for_left_eye),
        theoryPage = "t1",
        videoRawResId = R.raw.close_r_eye,
        exerciseState = ExerciseState.Test,
        videoEvent = ExerciseVideoEvent.Play(false),
        progress = 0f,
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
