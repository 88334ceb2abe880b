/*
 * Drives the colorblindness test for two eyes in sequence. Answer and skip events advance progress
 * in steps of 1/totalTestQuestCount and emit the next question from a pre-shuffled list. After the
 * first pass it navigates to an exercise screen and restarts with a new list. Right answers are
 * counted per eye in testResult and sent to the result screen as ratios. The UI observes
 * testActionFlow for progress and eye state, and testColorblindnessOptions for the current
 * question.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness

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
class TestColorblindnessViewModel @Inject constructor(
) : TestViewModel() {

    override val _testActionFlow = MutableStateFlow(
        TestUiState(
            "Test Colorblindness",
            "..."
        )
    )
    override val testActionFlow: StateFlow<TestUiState> =
        _testActionFlow.asStateFlow()

    private val testColorblindnessUiOptions = TestColorblindnessOptions()

    /**
     * Reassigned in nextEyeTest, so the second eye gets a new random set.
     */
    private var questionList = testColorblindnessUiOptions.getRandom()

    private val _testColorblindnessOptions = MutableStateFlow(questionList.first())
    val testColorblindnessOptions = _testColorblindnessOptions.asStateFlow()

    override val totalTestQuestCount: Int = testColorblindnessUiOptions.totalTestQuestCount

    /**
     * TestEvent reaction
     */
    override fun onEvent(event: TestEvent) {
        when (event) {
            is TestEvent.SelectAnswer -> {
                saveAnswer(event)
                // With five questions the step is 0.2 and the bound is 0.8, so answers at progress
                // 0 to 0.6 load another question and the answer given at 0.8 ends the pass.
                if (event.uiState.progress < 1 - (1f / totalTestQuestCount)) {
                    viewModelScope.launch {
                        nextQuestion(event)
                    }
                } else {
                    if (event.uiState.hasNextEye) {
                        nextEyeTest(event.uiState, event.navController)
                    } else {
                        showResult(event.navController)
                    }
                }
            }

            is TestEvent.ShowDescription -> showDescription(
                event.navController,
                event.theoryPage
            )

            is TestEvent.Skip -> {
                if (event.uiState.hasNextEye) {
                    // Progress above 0.1 means at least one question was answered; skipping before
                    // that leaves the screen instead of starting the second eye.
                    if (event.uiState.progress > 0.1f) {
                        nextEyeTest(event.uiState, event.navController)
                    } else event.navController.popBackStack()
                } else {
                    showResult(event.navController)
                }
            }

            else -> unsupportedEvent(event)
        }
    }

    /**
     * increment right answer count of the current eye
     */
    private fun saveAnswer(event: TestEvent.SelectAnswer) {
        if (event.isRightAnswer) {
            // hasNextEye is still true during the first pass, so index 0 holds the first eye's
            // count and index 1 the second eye's.
            if (event.uiState.hasNextEye) testResult[0]++
            else testResult[1]++
        }
    }

    /**
     * Next question
     */
    private suspend fun nextQuestion(event: TestEvent.SelectAnswer) {
        val nextProgress = event.uiState.progress + (1f / totalTestQuestCount)
        _testActionFlow.emit(
            event.uiState.copy(progress = nextProgress)
        )
        // Maps progress back to a list index: 0.2 gives (0.8).toInt()+1 = 1, and 0.8 gives
        // (3.2).toInt()+1 = 4. Indexes 1 to 4 thus follow the first question, which is shown at
        // the start.
        val nextQuestNumber = (nextProgress * (totalTestQuestCount - 1)).toInt() + 1
        _testColorblindnessOptions.emit(questionList[nextQuestNumber])
    }

    /**
     * Next eye
     */
    private fun nextEyeTest(
        uiState: TestUiState,
        navController: NavHostController
    ) {
        // Navigates to the exercise screen with the CloseLeftEye name resource id, then resets
        // state for the second pass.
        navController.navigate(
            Screen.Detail.Exercise.withArgs(
                ExerciseName.CloseLeftEye.nameResId.toString()
            )
        )
        viewModelScope.launch {
            _testActionFlow.emit(
                uiState.copy(hasNextEye = false, progress = 0f)
            )
            // The list is replaced before its first question is emitted, so the indexes that
            // nextQuestion reads afterwards point into the new list.
            questionList = testColorblindnessUiOptions.getRandom()
            _testColorblindnessOptions.emit(
                questionList.first()
            )
        }
    }

    /**
     * show test result screen
     */
    private fun showResult(navController: NavHostController) {
        // Scores are sent as ratio strings; three right answers of five give "0.6".
        navController.navigate(
            Screen.Detail.Test.Result.withArgs(
                TestName.Colorblindness.nameResId.toString(),
                (testResult[0].toFloat() / totalTestQuestCount).toString(),
                (testResult[1].toFloat() / totalTestQuestCount).toString(),
            )
        ) {
            // Removes the test screen from the back stack, so going back from the result does not
            // return to the finished test.
            popUpTo(Screen.Detail.Test.Colorblindness.route) {
                inclusive = true
            }
        }
    }
}
