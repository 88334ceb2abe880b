/*
 * Draws a Material bottom bar with one tab per BottomNavItem and highlights the tab that matches
 * the current destination. The bar observes the NavController back stack as Compose state, so
 * navigating elsewhere recomposes it and moves the highlight. Taps are only reported through
 * onItemClick, which leaves navigation to the caller.
 */
package ego.emy.eyegym.feature.presentation.navigation.menu.bottom

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * One tab of the bottom bar; a badge shows notifications while it is above 0.
 */
data class BottomNavItem(
    val name: String,
    val route: String,
    val icon: ImageVector,
    val notifications: Int = 0,
)

/**
 * The tab whose route is the current destination of navController is shown selected.
 */
@Composable
fun BottomNavigationBar(
    items: List<BottomNavItem>,
    navController: NavController,
    modifier: Modifier = Modifier,
    onItemClick: (BottomNavItem) -> Unit
) {
    /**
     * Delegated state: each back-stack change recomposes the bar. The value is null before any
     * destination is on the stack, and then the comparison below is false for every tab, so none
     * is selected.
     */
    val backStackEntry by navController.currentBackStackEntryAsState()
    BottomNavigation(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.primary,
    ) {
        // Tabs appear in list order, and two items with the same route would both show as
        // selected.
        items.forEach { item ->
            BottomNavigationItem(
                selected = item.route == backStackEntry?.destination?.route,
                onClick = { onItemClick(item) },
                selectedContentColor = MaterialTheme.colors.primaryVariant,
                unselectedContentColor = MaterialTheme.colors.onPrimary,
                icon = {
                    if (item.notifications > 0) {
                        // The count is shown as given, with no cap; 150 shows as 150.
                        BadgedBox(badge = { Badge { Text(item.notifications.toString()) } }) {
                            Icon(imageVector = item.icon, contentDescription = item.name)
                        }
                    } else {
                        // The name serves as both the content description and the label, so it is
                        // what accessibility services read for the icon.
                        Icon(imageVector = item.icon, contentDescription = item.name)
                    }
                },
                label = { Text(text = item.name, maxLines = 1) }
            )
        }
    }
}
