/*
 * Registers the detail destinations on a navigation graph builder, each route being a
 * Screen.Detail base route plus typed or untyped placeholders. Each destination reads its values
 * from the back stack entry's arguments bundle and passes them, together with the shared
 * navController and setScaffoldComponent, to its screen. Whoever navigates here must build paths
 * whose segments match these placeholders and types.
 */
package ego.emy.eyegym.feature.presentation.navigation.detail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseDetailScreen
import ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityScreen
import ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessScreen
import ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastScreen
import ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityScreen
import ego.emy.eyegym.feature.presentation.screen.test.result.TestResultScreen
import ego.emy.eyegym.feature.presentation.screen.theory.TheoryDetailScreen
import ego.emy.eyegym.feature.presentation.screen.training.detail.TrainingDetailScreen
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent

/**
 * The detail destinations of the main graph; their arguments are the path segments that
 * Screen.Detail.withArgs appends.
 */
fun NavGraphBuilder.detailScreenGraph(
    navController: NavHostController,
    setScaffoldComponent: SetScaffoldComponent
){
    // No navArgument is declared for {type}, so the navigation library treats it as a String. The
    // screen receives it as a nullable String.
    composable(route = Screen.Detail.Training.route + "/{type}") {
        TrainingDetailScreen(it.arguments?.getString("type"), navController, setScaffoldComponent)
    }
    composable(
        route = Screen.Detail.Exercise.route + "/{exerciseNameResId}",
        arguments = listOf(navArgument("exerciseNameResId") { type = NavType.IntType })
    ) {
        // IntType makes this segment parse as an Int, so a non-numeric segment does not match the
        // route. The safe call widens getInt's Int to Int?, which is null only when arguments
        // itself is null.
        ExerciseDetailScreen(it.arguments?.getInt("exerciseNameResId"), navController, setScaffoldComponent)
    }
    // Like {type}, {page} is undeclared and therefore reaches TheoryDetailScreen as a nullable
    // String.
    composable(route = Screen.Detail.Theory.route + "/{page}") {
        TheoryDetailScreen(it.arguments?.getString("page"), navController, setScaffoldComponent)
    }
    // The four test screens take no route arguments. They receive the scaffold setter before the
    // controller, the reverse of the order used by the screens above.
    composable(route = Screen.Detail.Test.Acuity.route) {
        TestAcuityScreen(setScaffoldComponent, navController)
    }
    composable(route = Screen.Detail.Test.Contrast.route) {
        TestContrastScreen(setScaffoldComponent, navController)
    }
    composable(route = Screen.Detail.Test.Colorblindness.route) {
        TestColorblindnessScreen(setScaffoldComponent, navController)
    }
    composable(route = Screen.Detail.Test.Sensitivity.route) {
        TestSensitivityScreen(setScaffoldComponent, navController)
    }
    // The route needs three segments in order: an Int test-name resource, then the left and right
    // Floats. For example, .../{id}/0.8/1.0 binds left=0.8f and right=1.0f.
    composable(
        route = Screen.Detail.Test.Result.route + "/{testNameResId}/{left}/{right}",
        arguments = listOf(
            navArgument("testNameResId") { type = NavType.IntType },
            navArgument("left") { type = NavType.FloatType },
            navArgument("right") { type = NavType.FloatType },
        )
    ) {
        TestResultScreen(
            it.arguments?.getInt("testNameResId"),
            it.arguments?.getFloat("left"),
            it.arguments?.getFloat("right"),
            setScaffoldComponent,
            navController
        )
    }
}
