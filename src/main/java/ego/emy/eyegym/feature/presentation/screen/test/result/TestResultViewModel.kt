/*
 * Handles the events of a test result screen: it saves a finished test's left and right eye scores
 * once, streams stored results for one test into testResultFlow, and opens a theory page. Saving
 * is guarded by a flag kept in SavedStateHandle, so a repeated SaveResult event after recreation
 * does not store a second entry. LoadResult and SaveResult agree on the test key, which is the
 * resource id as text.
 */
package ego.emy.eyegym.feature.presentation.screen.test.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.feature.data.repository.test.TEST
import ego.emy.eyegym.feature.domain.events.TestEvent
import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase
import ego.emy.eyegym.feature.domain.usecase.test.TestUseCases
import ego.emy.eyegym.feature.presentation.screen.Screen
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TestResultViewModel @Inject constructor(
    private val saveUserActionUseCase: SaveUserActionUseCase,
    private val testUseCases: TestUseCases,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts empty and holds the latest list collected by LoadResult.
     */
    private val _testResultFlow = MutableStateFlow(emptyList<UserAction>())
    val testResultFlow: StateFlow<List<UserAction>> = _testResultFlow.asStateFlow()

    private val savedTestResultKey = "is_save_curr_test_result"

    /**
     * Read from SavedStateHandle and false when the key is absent; the setter writes the handle
     * and the field together so both keep the same value.
     */
    private var savedCurTestResult: Boolean =
        savedStateHandle[savedTestResultKey] ?: false
        private set(saved) {
            savedStateHandle[savedTestResultKey] = saved
            field = saved
        }

    fun onEvent(event: TestEvent) {
        when (event) {
            is TestEvent.ShowDescription -> {
                showDescription(event.navController, event.theoryPage)
            }
            is TestEvent.SaveResult -> {
                val lResult = event.lEyeResult
                val rResult = event.rEyeResult
                // Both scores are needed, so a missing one throws instead of saving a partial
                // result.
                if (lResult == null || rResult == null) {
                    throw NullPointerException("Left Eye=${event.lEyeResult}, Right Eye=${event.rEyeResult}")
                } else if (!savedCurTestResult) {
                    saveTestResult(event.testNameResId, lResult, rResult)
                }
            }
            is TestEvent.SelectAnswer -> throw IllegalArgumentException("Wrong event ${event::class.java.simpleName}")
            is TestEvent.Skip -> throw IllegalArgumentException("Wrong event ${event::class.java.simpleName}")
            is TestEvent.LoadResult -> {
                // The collector runs until viewModelScope is cancelled, and each LoadResult event
                // starts another one.
                viewModelScope.launch {
                    // The key is the resource id as text, the same form saveTestResult stores in
                    // name; for example, 2131 becomes "2131".
                    testUseCases.getTestResult.invoke(event.testNameResId.toString()).collect {
                        _testResultFlow.emit(it)
                    }
                }
            }
        }
    }

    private fun showDescription(navController: NavHostController, theoryPage: String?) {
        // A null page returns without navigating.
        val route = Screen.Detail.Theory.withArgs(theoryPage ?: return)

        navController.navigate(route)
    }

    private fun saveTestResult(
        testNameResId: Int,
        lEyeResult: Float,
        rEyeResult: Float,
    ) {
        viewModelScope.launch {
            // The timestamp is in milliseconds at save time.
            val userAction = UserAction(
                type = TEST,
                name = testNameResId.toString(),
                leftEye = lEyeResult,
                rightEye = rEyeResult,
                timestamp = System.currentTimeMillis()
            )
            saveUserActionUseCase.invoke(userAction)
            // Set only after invoke returns; if saving throws, the flag stays false.
            savedCurTestResult = true
        }
    }
}
