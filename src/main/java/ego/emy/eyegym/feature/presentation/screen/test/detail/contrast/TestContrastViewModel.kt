/*
 * Runs the contrast test as two rounds, one per eye. Each answer event scores into testResult and
 * moves progress forward by writing a copy of the event's uiState to _testActionFlow, which is
 * exposed read-only as testActionFlow. At full progress the first round leads through nextEyeTest
 * into the second round, and the second round leads to showResult. Progress and hasNextEye come
 * from each event, so the caller must pass the latest emitted state.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.contrast

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.domain.events.TestEvent
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.test.detail.TestUiState
import ego.emy.eyegym.feature.presentation.screen.test.detail.TestViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TestContrastViewModel @Inject constructor() : TestViewModel() {
    private var currExerciseActiveFlowJob: Job? = null
    override val _testActionFlow: MutableStateFlow<TestUiState> =
        MutableStateFlow(
            TestUiState(
                "Test Contrast",
                "Select hole direction",
            )
        )
    override val testActionFlow: StateFlow<TestUiState> = _testActionFlow.asStateFlow()
    /**
     * Each answer below full progress adds 1/9, so nine steps take 0 to 1; the answer given at
     * full progress makes ten questions, and scores are divided by those ten.
     */
    override val totalTestQuestCount = 9

    override fun onEvent(event: TestEvent) {
        when (event) {
            is TestEvent.SelectAnswer -> {
                // Index 0 counts the first eye, index 1 the second one
                if (event.isRightAnswer) {
                    if (event.uiState.hasNextEye) {
                        testResult[0]++
                    } else {
                        testResult[1]++
                    }
                }
                // The score is counted before this check, so the answer given at progress 1 also
                // counts before the round ends.
                if (event.uiState.progress < 1f) {
                    viewModelScope.launch {
                        // Copying the incoming state keeps the title, instruction and eye flag,
                        // and only progress moves, e.g. from 0.444 to 0.556.
                        _testActionFlow.emit(event.uiState.copy(progress = event.uiState.progress + (1f / totalTestQuestCount)))
                    }
                } else {
                    if (event.uiState.hasNextEye) {
                        nextEyeTest(event.uiState, event.navController)
                    } else {
                        showResult(event.navController)
                    }
                }

            }

            is TestEvent.ShowDescription -> {
                showDescription(event.navController, event.theoryPage)
            }

            is TestEvent.Skip -> {
                if (event.uiState.hasNextEye) {
                    // One answer lifts progress to about 0.111, above 0.1, so the skip goes on to
                    // the second eye; with no answer yet the test screen is just popped.
                    if (event.uiState.progress > 0.1f) {
                        nextEyeTest(event.uiState, event.navController)
                    } else {
                        event.navController.popBackStack()
                    }
                } else {
                    // Skipping in the second round ends the test at once, and scores are still
                    // divided by ten.
                    showResult(event.navController)
                }

            }

            else -> unsupportedEvent(event)
        }

    }

    private fun nextEyeTest(uiState: TestUiState, navController: NavHostController) {
        // The close-left-eye exercise opens first. The reset to progress 0 with hasNextEye false
        // then sends later right answers to testResult[1], and the next full round reaches
        // showResult.
        navController.navigate(Screen.Detail.Exercise.withArgs(ExerciseName.CloseLeftEye.nameResId.toString()))
        viewModelScope.launch {
            _testActionFlow.emit(uiState.copy(hasNextEye = false, progress = 0f))
        }
    }

    /**
     * Scores are correct answers over the 10 questions asked, e.g. 6 gives 0.6.
     */
    private fun showResult(navController: NavHostController) {
        navController.navigate(
            Screen.Detail.Test.Result.withArgs(
                TestName.Contrast.nameResId.toString(),
                (testResult[0] / (totalTestQuestCount + 1f)).toString(),
                (testResult[1] / (totalTestQuestCount + 1f)).toString()
            )
        ) {
            // Dropping the contrast route and everything above it keeps Back on the result screen
            // from reopening a finished test.
            popUpTo(Screen.Detail.Test.Contrast.route) {
                inclusive = true
            }
        }
    }
}
