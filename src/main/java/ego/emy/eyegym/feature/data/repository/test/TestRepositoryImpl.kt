/*
 * Supplies the fixed list of eye tests shown to the user, one TestItem per test, all sharing the
 * same icon and description resource.
 */
package ego.emy.eyegym.feature.data.repository.test

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlaylistAddCheck

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.model.TestItem
import ego.emy.eyegym.feature.domain.repository.TestRepository
import ego.emy.eyegym.ui.theme.UiText

class TestRepositoryImpl : TestRepository {
    /**
     * The theoryPage given to each TestItem ("t1" or "t2") is separate from the theoryPage its
     * TestName already holds, such as "t59" for Acuity.
     */
    override fun getTests(): List<TestItem> {
        // A new list is built on every call, in the order Acuity, Contrast, Colorblindness,
        // Sensitivity; TestName.Result is left out.
        return listOf(
            TestItem(
                testName = TestName.Acuity,
                icon = Icons.Default.PlaylistAddCheck,
                description = UiText.StringResource(R.string.test),
                theoryPage = "t1"
            ),
            TestItem(
                testName = TestName.Contrast,
                icon = Icons.Default.PlaylistAddCheck,
                description = UiText.StringResource(R.string.test),
                theoryPage = "t2"
            ),
            TestItem(
                testName = TestName.Colorblindness,
                icon = Icons.Default.PlaylistAddCheck,
                description = UiText.StringResource(R.string.test),
                theoryPage = "t2"
            ),
            TestItem(
                testName = TestName.Sensitivity,
                icon = Icons.Default.PlaylistAddCheck,
                description = UiText.StringResource(R.string.test),
                theoryPage = "t2"
            )
        )
    }
}
