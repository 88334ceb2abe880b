/*
 * Hosts the menu screens in a NavHost of their own, driven by menuNavController, while every menu
 * screen except Setting receives mainNavController instead. As a result, switching menus changes
 * this host's back stack, and navigation started from inside a screen goes through the other
 * controller. All five screens share the same scaffold setter.
 */
package ego.emy.eyegym.feature.presentation.navigation.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.exercise.menu.ExerciseMenuScreen
import ego.emy.eyegym.feature.presentation.screen.setting.SettingScreen
import ego.emy.eyegym.feature.presentation.screen.test.menu.TestMenuScreen
import ego.emy.eyegym.feature.presentation.screen.theory.TheoryMenuScreen
import ego.emy.eyegym.feature.presentation.screen.training.menu.TrainingMenuScreen
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent

/**
 * menuNavController owns this host's back stack, and the modifier is applied only to the NavHost.
 */
@Composable
fun MenuGraph(
    modifier: Modifier = Modifier,
    menuNavController : NavHostController,
    mainNavController: NavHostController,
    setScaffoldComponent: SetScaffoldComponent
){

    // Training is the start destination, so TrainingMenuScreen is shown on first composition
    // before any other menu is selected.
    NavHost(
        navController = menuNavController,
        startDestination = Screen.Menu.Training.route,
        modifier = modifier
        ){

        // Menu routes carry no placeholders; each one is the plain Screen.Menu route.
        composable(
            route = Screen.Menu.Training.route
        ){
            TrainingMenuScreen(setScaffoldComponent,mainNavController)

        }
        composable(
            route = Screen.Menu.Theory.route
        ){
            TheoryMenuScreen(setScaffoldComponent,mainNavController)

        }
        composable(
            route = Screen.Menu.Exercise.route
        ){
            ExerciseMenuScreen(setScaffoldComponent,mainNavController)

        }
        composable(
            route = Screen.Menu.Test.route
        ){
            TestMenuScreen(setScaffoldComponent,mainNavController)

        }
        composable(
            route = Screen.Menu.Setting.route
        ){
            // SettingScreen is the only menu screen given no controller at all.
            SettingScreen(setScaffoldComponent)
        }

    }
}
