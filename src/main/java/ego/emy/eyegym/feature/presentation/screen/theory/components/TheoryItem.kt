/*
 * Renders one theory article as a tappable row, with its icon on the left and a column holding
 * title above description on the right, centred vertically. The row reports a click by handing the
 * article back through onClick, so the caller decides what a tap does.
 */
package ego.emy.eyegym.feature.presentation.screen.theory.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ego.emy.eyegym.feature.domain.model.TheoryArticle
import ego.emy.eyegym.ui.theme.spacing

@Composable
fun TheoryItem(
    article: TheoryArticle,
    modifier: Modifier = Modifier,
    onClick: (TheoryArticle) -> Unit
) {
    // Modifier order matters here: clip comes before clickable so the ripple stays inside the
    // rounded shape, and padding comes after clickable so the padded margin also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable {
                // The article captured when this item was composed is passed back to the caller.
                onClick.invoke(article)
            }
            .padding(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title doubles as the icon's content description, so screen readers announce it; the
        // icon is 48dp inside medium padding.
        Icon(
            imageVector = article.icon,
            contentDescription = article.title,
            modifier = Modifier
                .padding(MaterialTheme.spacing.medium)
                .size(48.dp)
                .clip(MaterialTheme.shapes.small)

        )
        Column {
            Text(
                text = article.title,
                style = MaterialTheme.typography.h4,
            )
            // The description sits directly under the title in body1 style.
            Text(
                text = article.description,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
