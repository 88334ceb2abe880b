/*
 * Runs a two-eye acuity test. Each SelectAnswer counts a right answer for the current eye and
 * advances progress until it reaches 1, then switches to the second eye or opens the result
 * screen. New state is copied from the event's uiState and re-emitted, so the screen must send
 * back the latest state. Skip uses the same eye switch or leaves early.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.acuity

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

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TestAcuityViewModel @Inject constructor() : TestViewModel() {
    /**
     * Starts on the first eye (hasNextEye true) with progress 0.
     */
    override val _testActionFlow = MutableStateFlow(
        TestUiState(
            "Test Acuity", "Select hole direction"
        )
    )
    override val testActionFlow: StateFlow<TestUiState> = _testActionFlow.asStateFlow()
    /**
     * Each answer adds 1/9 ≈ 0.111 to progress; with the answer at full progress ten questions are
     * asked, and a score is right answers over those 10, e.g. 6 → 0.6.
     */
    override val totalTestQuestCount = 9

    override fun onEvent(event: TestEvent) {
        when (event) {
            is TestEvent.SelectAnswer -> {
                // The right answer is counted before the progress check, so the answer given at
                // full progress also scores.
                if (event.isRightAnswer) {
                    if (event.uiState.hasNextEye) {
                        testResult[0]++ // first case is first eye test
                    } else {
                        testResult[1]++ // second case is second eye test
                    }
                }

                // if it is not the last question
                if (event.uiState.progress < 1F) {
                    // Builds on the event's uiState, not the flow's current value: progress 3/9 ≈
                    // 0.333 becomes 4/9 ≈ 0.444.
                    viewModelScope.launch {
                        _testActionFlow.emit(
                            event.uiState.copy(
                                progress = event.uiState.progress + 1F / totalTestQuestCount
                            )
                        )
                    }
                } else {
                    if (event.uiState.hasNextEye) { // if it is first eye test
                        nextEyeTest(event.uiState, event.navController)
                    } else { // if it is second eye test
                        showResult(event.navController)
                    }
                }
            }

            is TestEvent.ShowDescription -> {
                showDescription(event.navController, event.theoryPage)
            }

            is TestEvent.Skip -> {
                if (event.uiState.hasNextEye) {
                    // 0.1 lies just under one step of 1/9 ≈ 0.111, so skipping after at least one
                    // answer moves to the second eye, while skipping before any answer leaves the
                    // test.
                    if (event.uiState.progress > 0.1F) {
                        nextEyeTest(event.uiState, event.navController)
                    } else {
                        event.navController.popBackStack()
                    }
                } else {
                    // Skipping the second eye ends the test; unanswered questions add nothing to
                    // the score.
                    showResult(event.navController)
                }
            }

            else -> unsupportedEvent(event)
        }
    }

    /**
     * The second eye restarts at zero with hasNextEye false, so later answers count into index 1.
     */
    private fun nextEyeTest(uiState: TestUiState, navController: NavHostController) {
        // Shows the close-left-eye exercise screen, then resets the state for the second eye.
        navController.navigate(
            Screen.Detail.Exercise.withArgs(
                ExerciseName.CloseLeftEye.nameResId.toString(),
            )
        )
        viewModelScope.launch {
            _testActionFlow.emit(
                uiState.copy(
                    hasNextEye = false,
                    progress = 0F
                )
            )
        }
    }

    private fun showResult(navController: NavHostController) {
        navController.navigate(
            Screen.Detail.Test.Result.withArgs(
                TestName.Acuity.nameResId.toString(),
                (testResult[0].toFloat() / (totalTestQuestCount + 1)).toString(),
                (testResult[1].toFloat() / (totalTestQuestCount + 1)).toString(),
            )
        ) {
            // Removes the acuity test destination itself from the back stack, so going back from
            // the result does not reopen the test.
            popUpTo(Screen.Detail.Test.Acuity.route) {
                inclusive = true
            }
        }
    }
}
