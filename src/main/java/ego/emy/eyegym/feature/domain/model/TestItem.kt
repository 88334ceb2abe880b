/*
 * Immutable value pairing a test's name with its icon, localized description and the theory page
 * it points to.
 */
package ego.emy.eyegym.feature.domain.model

import androidx.compose.ui.graphics.vector.ImageVector
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.ui.theme.UiText

data class TestItem(
    val testName: TestName,
    val icon: ImageVector,
    val description: UiText,
    val theoryPage: String,
)
