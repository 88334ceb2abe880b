/*
 * Describes one theory article, where the icon defaults to the menu-book icon and the article text
 * stays null unless supplied.
 */
package ego.emy.eyegym.feature.domain.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.ui.graphics.vector.ImageVector

data class TheoryArticle(
    val title: String,
    val description: String,
    val page: String,
    val icon: ImageVector = Icons.Default.MenuBook,
    val article: String? = null,
)
