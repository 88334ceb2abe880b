/*
 * Runs a two-eye sensitivity test, one eye after the other. Each answered question raises the
 * progress in the shared UI state and fetches the matching options from TestSensitivityOptions.
 * Correct answers are tallied per eye in testResult. When the first eye finishes, the view model
 * opens a close-left-eye exercise screen and resets progress. When the second eye finishes, it
 * navigates to the result screen with both scores.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity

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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TestSensitivityViewModel @Inject constructor() : TestViewModel() {

  /**
   * Holds the title, description, progress and hasNextEye flag. The screen feeds these back in
   * with each event, so every step works from the state the user last saw.
   */
  override val _testActionFlow = MutableStateFlow(
    TestUiState(
      titleText = "Test Sensitivity",
      descriptionText = "...",
    )
  )
  override val testActionFlow = _testActionFlow.asStateFlow()

  private val testSensitivityUiOptions = TestSensitivityOptions()

  /**
   * Options are looked up by progress value, so a test, or a new eye, always starts from the 0f
   * entry.
   */
  private val _testSensitivityOptions =
    MutableStateFlow(testSensitivityUiOptions[0f])
  val testSensitivityOptions = _testSensitivityOptions.asStateFlow()

  override val totalTestQuestCount = testSensitivityUiOptions.totalTestQuestCount

  override fun onEvent(event: TestEvent) {
    when (event) {
      is TestEvent.SelectAnswer -> {
        // index 0 counts the first eye, index 1 the second one
        if (event.isRightAnswer) {
          if (event.uiState.hasNextEye)
            testResult[0] += 1
          else
            testResult[1] += 1
        }
        // Progress rises by 1/totalTestQuestCount per answer, so with 4 steps it goes 0.25, 0.5
        // and so on until it reaches 1f, whose answer ends the current eye.
        if (event.uiState.progress < 1f)
          // The state update runs in a coroutine because emit is a suspend call.
          viewModelScope.launch { nextQuestion(event) }
        else if (event.uiState.hasNextEye)
          nextEyeTest(event.uiState, event.navController)
        else showResult(event.navController)
      }

      is TestEvent.ShowDescription -> {
        showDescription(
          navController = event.navController,
          theoryPage = event.theoryPage
        )
      }

      is TestEvent.Skip -> {
        if (event.uiState.hasNextEye) {
          // Skipping the first eye after at least one step moves on to the second eye, while
          // skipping at progress 0 leaves the test.
          if (event.uiState.progress > 0.1f)
            nextEyeTest(event.uiState, event.navController)
          else event.navController.popBackStack()
        } else showResult(event.navController)
      }

      else -> unsupportedEvent(event)
    }
  }

  private suspend fun nextQuestion(event: TestEvent.SelectAnswer) {
    // With totalTestQuestCount 4, progress 0.5 becomes 0.75.
    val progress = event.uiState.progress + 1f / totalTestQuestCount
    _testActionFlow.emit(event.uiState.copy(progress = progress))
    _testSensitivityOptions.emit(testSensitivityUiOptions[progress])
  }

  private fun nextEyeTest(
    uiState: TestUiState,
    navController: NavHostController,
  ) {
    // Navigation happens first, and the reset is then launched. The screen therefore sees the
    // second eye at progress 0 when the user returns.
    navController.navigate(
      Screen.Detail.Exercise.withArgs(
        ExerciseName.CloseLeftEye.nameResId.toString()
      )
    )
    viewModelScope.launch {
      _testActionFlow.emit(
        uiState.copy(
          hasNextEye = false,
          progress = 0f
        )
      )
      _testSensitivityOptions.emit(testSensitivityUiOptions[0f])
    }
  }

  private fun showResult(navController: NavHostController) {
    // Each score is the fraction correct for one eye: the questions asked are one more than the
    // progress steps, e.g. 4 of 5 gives 0.8.
    navController.navigate(
      Screen.Detail.Test.Result.withArgs(
        TestName.Sensitivity.nameResId.toString(),
        (testResult[0].toFloat() / (totalTestQuestCount + 1)).toString(),
        (testResult[1].toFloat() / (totalTestQuestCount + 1)).toString()
      )
    ) {
      // Removing the sensitivity route, itself included, means going back from the result screen
      // does not reopen a finished test.
      popUpTo(Screen.Detail.Test.Sensitivity.route) {
        inclusive = true
      }
    }
  }
}
