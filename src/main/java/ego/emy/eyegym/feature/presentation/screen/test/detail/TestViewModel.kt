/*
 * Base for test view models: subclasses handle TestEvent in onEvent, publish state through a
 * read-only flow backed by a protected mutable one, and keep per-eye scores in testResult.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail

import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import ego.emy.eyegym.feature.domain.events.TestEvent
import ego.emy.eyegym.feature.presentation.screen.Screen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class TestViewModel : ViewModel() {
    abstract val testActionFlow: StateFlow<TestUiState>
    protected abstract val _testActionFlow: MutableStateFlow<TestUiState>
    abstract val totalTestQuestCount: Int
    /**
     * Right-answer counters, index 0 for the first eye and 1 for the second; no code here resets
     * them.
     */
    protected val testResult = arrayOf(0, 0)

    abstract fun onEvent(event: TestEvent)

    protected fun showDescription(navController: NavHostController, theoryPage: String) {
        navController.navigate(Screen.Detail.Theory.withArgs(theoryPage))
    }

    /**
     * Throws IllegalArgumentException naming the event's simple class name, for events a subclass
     * does not handle.
     */
    fun unsupportedEvent(event: TestEvent) {
        throw IllegalArgumentException("Wrong event ${event.javaClass.simpleName}")
    }
}
