/*
 * Hilt-injected view model that supplies the test menu with its items, which it fetches from the
 * test use cases when it is constructed.
 */
package ego.emy.eyegym.feature.presentation.screen.test.menu

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.feature.domain.model.TestItem
import ego.emy.eyegym.feature.domain.usecase.test.TestUseCases
import javax.inject.Inject

@HiltViewModel
class TestMenuViewModel @Inject constructor(
    private val testUseCases: TestUseCases
) : ViewModel() {

    /**
     * Filled once at construction, and the private setter means only this class can replace it.
     */
    var tests: List<TestItem> = testUseCases.getAllTest()
        private set

}
