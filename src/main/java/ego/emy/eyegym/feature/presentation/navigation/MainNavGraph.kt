package ego.emy.eyegym.feature.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ego.emy.eyegym.feature.presentation.navigation.detail.detailScreenGraph
import ego.emy.eyegym.feature.presentation.navigation.menu.MenuGraph
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent

@Composable
fun MainNavigationGraph(
    menuNavController: NavHostController,
    modifier: Modifier = Modifier,
    setScaffoldComponent: SetScaffoldComponent,
    route: (NavHostController) -> Unit
) {
    // Local controller kept apart from menuNavController; MenuGraph receives both.
    val controller = rememberNavController()

    // startDestination must match the menu graph route registered below.
    NavHost(
        navController = controller,
        startDestination = Screen.Menu.graph,
        modifier = modifier
    ) {
        composable(route = Screen.Menu.graph)
        {
            MenuGraph(
                menuNavController = menuNavController,
                mainNavController = controller,
                setScaffoldComponent = setScaffoldComponent
            )
        }
        detailScreenGraph(
            controller,
            setScaffoldComponent
        )
    }
    // Keyed on a constant, so route runs once on first composition, not on recompositions, and
    // receives the controller after the NavHost setup above.
    LaunchedEffect(true) {
        route(controller)
    }
}
