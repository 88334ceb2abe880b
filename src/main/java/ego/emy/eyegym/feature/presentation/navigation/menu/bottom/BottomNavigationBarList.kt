/*
 * Builds the five tabs of the bottom navigation bar and turns a tab tap into a navigation call on
 * the given NavController. Each tab pairs a localized label with a route from Screen.Menu and an
 * icon, and only the training tab gets a badge count, taken from the size of activeNotifications.
 * The item list and the click handler go to BottomNavigationBar, which draws the items and calls
 * back with the tapped one.
 */
package ego.emy.eyegym.feature.presentation.navigation.menu.bottom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.PlaylistAddCheck
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import ego.emy.eyegym.ui.theme.EyeGum2Theme

@Composable
fun BottomNavigationBarList(
    navController: NavController,
    activeNotifications: List<TrainingType>,
    modifier: Modifier = Modifier,
) {
    // The list is rebuilt on every recomposition, so the badge follows activeNotifications: two
    // pending training types give the training tab a count of 2, while the other four tabs pass no
    // count.
    val items =
        listOf(
            BottomNavItem(
                name = stringResource(id = R.string.training),
                route = Screen.Menu.Training.route,
                icon = Icons.Default.Home,
                notifications = activeNotifications.size,
            ),
            BottomNavItem(
                name = stringResource(id = R.string.theory),
                route = Screen.Menu.Theory.route,
                icon = Icons.Default.MenuBook,
            ),
            BottomNavItem(
                name = stringResource(id = R.string.exercises),
                route = Screen.Menu.Exercise.route,
                icon = Icons.Default.FitnessCenter,
            ),
            BottomNavItem(
                name = stringResource(id = R.string.test),
                route = Screen.Menu.Test.route,
                icon = Icons.Default.PlaylistAddCheck,
            ),
            BottomNavItem(
                name = stringResource(id = R.string.setting),
                route = Screen.Menu.Setting.route,
                icon = Icons.Default.Settings,
            ),
        )
    BottomNavigationBar(items, navController, modifier) { item ->
        navController.navigate(item.route) {
            // Replace the current destination, keeping its state for later restore
            navController.currentDestination?.route?.let { route ->
                popUpTo(route) {
                    saveState = true
                    // inclusive pops the current tab as well, so switching tabs does not pile tab
                    // screens onto the back stack.
                    inclusive = true
                }
                restoreState = true
                // launchSingleTop avoids a second copy when the tapped tab is already on top, and
                // restoreState brings back the state that an earlier popUpTo of that route saved.
                launchSingleTop = true
            }
        }
    }
}

@Preview
@Composable
fun DefaultPreview() {
    EyeGum2Theme {
    }
}
