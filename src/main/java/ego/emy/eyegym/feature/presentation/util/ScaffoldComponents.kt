/*
 * Shared scaffold pieces for screens: a settings holder for the top bar, navigation icon, floating
 * button and bottom bar, plus composables for a themed top bar, its one-line title and a floating
 * action button. TopBar renders its title through TopBarTitle, and the holder's fields mirror the
 * parameters of TopBar and FloatingButton.
 */
package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The var flags can be changed on an existing instance, and copy gives altered copies.
 * navIconOnClick defaults to null, whereas floatingButtonOnClick defaults to a no-op.
 */
data class ScaffoldComponents(
    val topBarTitle: String,
    val navIconOnClick : (() -> Unit)? = null,
    val navIcon: ImageVector = Icons.Default.Menu,
    var drawerGesturesEnabled: Boolean = true,
    var hasFloatingButton: Boolean = false,
    val floatingButtonOnClick: () -> Unit = { },
    var hasBottomBar: Boolean = true,
    var floatingButtonDescription: String = "",
    var floatingButtonIcon: ImageVector = Icons.Default.Add,
)

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    iconOnClick: () -> Unit,
    navIcon: ImageVector = Icons.Default.Menu,
    iconDescription: String = "Menu",
    actions: RowScope.() -> Unit = {}
) {
    // Only the bottom-end corner is rounded, at a 16.dp radius. The navigation icon is tinted
    // onPrimary against the primary background, and tapping it calls iconOnClick.
    TopAppBar(
        title = { TopBarTitle(title) },
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    bottomEnd = 16.dp
                )
            ),
        navigationIcon = {
            Icon(
                navIcon,
                iconDescription,
                Modifier
                    .padding()
                    .clickable { iconOnClick() },
                MaterialTheme.colors.onPrimary
            )
        },
        actions = { actions() },
        backgroundColor = MaterialTheme.colors.primary,
    )
}

@Composable
fun TopBarTitle(text: String, modifier: Modifier = Modifier) {
    // Long titles are cut to one line and end in an ellipsis instead of wrapping.
    Text(
        text = text,
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.h4,
    )
}

@Composable
fun FloatingButton(
    onClick: () -> Unit,
    description: String,
    imageVector: ImageVector,
    modifier: Modifier = Modifier
) {
    // The description becomes the icon's content description, read by accessibility services.
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(imageVector = imageVector, contentDescription = description)
    }
}
