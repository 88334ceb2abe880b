/*
 * Events for a test screen, sealed so a when over them can be exhaustive. Navigation events carry
 * the NavHostController, and result events carry a string resource naming the test.
 */
package ego.emy.eyegym.feature.domain.events

import androidx.annotation.StringRes
import androidx.navigation.NavHostController
import ego.emy.eyegym.feature.presentation.screen.test.detail.TestUiState

sealed class TestEvent {
    data class SelectAnswer(
        val isRightAnswer: Boolean,
        val navController: NavHostController,
        val uiState: TestUiState
    ) : TestEvent()

    data class Skip(val uiState: TestUiState, val navController: NavHostController) : TestEvent()

    data class ShowDescription(val navController: NavHostController, val theoryPage: String) :
        TestEvent()

    /**
     * Either eye's result may be null.
     */
    data class SaveResult(
        @StringRes val testNameResId: Int,
        val lEyeResult: Float?,
        val rEyeResult: Float?
    ) : TestEvent()

    data class LoadResult(
        @StringRes val testNameResId: Int
    ) : TestEvent()
}
