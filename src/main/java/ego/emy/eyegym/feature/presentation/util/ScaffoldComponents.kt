package ego.emy.eyegym.feature.presentation.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The var flags can be changed on an existing instance; navIconOnClick defaults to no handler.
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
