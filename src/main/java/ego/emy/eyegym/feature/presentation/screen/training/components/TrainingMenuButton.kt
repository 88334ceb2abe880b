/*
 * Draws a clickable circle filled with the theme's primary color, holding a main text above a sub
 * text, both centered, with an optional badge at its corner. The caller supplies both strings and
 * the click action, and may override the two text styles, which default to the theme's h5 and
 * body2.
 */
package ego.emy.eyegym.feature.presentation.screen.training.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ego.emy.eyegym.R

@Composable
fun TrainingMenuButton(
    modifier: Modifier = Modifier,
    textMain: String,
    textSub: String,
    onClick: () -> Unit,
    textMainStyle: TextStyle = MaterialTheme.typography.h5,
    textSubStyle: TextStyle = MaterialTheme.typography.body2,
    showBadge: Boolean = false,
) {
    // The caller's modifier sits on the outer BadgedBox, so any size it sets also sizes the circle
    // and the click area.
    BadgedBox(
        badge = {
            if (showBadge) {
                // The negative x offset moves the badge 30dp left from its top-end anchor, toward
                // the circle.
                Badge(modifier = Modifier.offset(x = (-30).dp)) {
                    Text(stringResource(R.string.do_it_training))
                }
            }
        },
        modifier = modifier
            .clickable(onClick = { onClick() })
            .background(
                color = MaterialTheme.colors.primary,
                shape = CircleShape,
            ),
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Both texts use onPrimary so they contrast with the primary circle behind them.
            Text(
                text = textMain,
                modifier = Modifier,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = textMainStyle,
            )
            Text(
                text = textSub,
                modifier = Modifier,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = textSubStyle,
            )
        }
    }
}
