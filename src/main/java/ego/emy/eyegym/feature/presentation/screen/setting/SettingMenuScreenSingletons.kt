/*
 * Lazy-list item content for the settings menu, each stored as a composable lambda with a
 * LazyItemScope receiver so it can be handed straight to a lazy list's item slot. Because they are
 * properties of an object, each lambda is built once and the same instance is reused on every use.
 */
package ego.emy.eyegym.feature.presentation.screen.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import ego.emy.eyegym.R
import ego.emy.eyegym.ui.theme.spacing

object SettingMenuScreenSingletons {
    /**
     * Centers an h4 heading across the full row width.
     */
    val notificationsLabel: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.notifications),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )
        }
    }

    /**
     * Padding comes before height, so the box is extraLarge tall inside plus extraLarge above and
     * below: if extraLarge were 32.dp, the row would take 96.dp.
     */
    val emptyListLabel: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MaterialTheme.spacing.extraLarge)
                .height(MaterialTheme.spacing.extraLarge), contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.notify_list_empty),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
        }
    }

    /**
     * Has only a height and no width, so it adds extraLarge of vertical gap without drawing
     * anything.
     */
    val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier.height(MaterialTheme.spacing.extraLarge)
        )
    }
}
