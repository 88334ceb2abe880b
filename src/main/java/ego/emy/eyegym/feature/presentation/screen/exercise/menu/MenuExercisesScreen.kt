/*
 * Shows the exercise menu. On first composition it sets the shared scaffold's top bar title. It
 * then draws a large background icon behind the view model's exercise list. Tapping an item
 * navigates the main controller to that exercise's detail screen.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.exercise.menu.components.ExerciseList
import ego.emy.eyegym.feature.presentation.util.MenuBackgroundIcon
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent

@Composable
fun ExerciseMenuScreen(
    setScaffoldComponent: SetScaffoldComponent,
    mainNavController: NavHostController,
    model: MenuExerciseViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // The constant key runs this effect once, when the screen enters composition, and not again on
    // recomposition. The title text comes from the current context.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(topBarTitle = context.getString(R.string.exercises))
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // It is drawn first inside the Box, so the list is layered on top of it.
        MenuBackgroundIcon(
            imageVector = Icons.Default.FitnessCenter,
            size = 500.dp,
            offset = Offset(170f, 100f)
        )
        // The detail route argument is the item's nameResId written out as decimal text, so the
        // exercise is identified by its string resource id.
        ExerciseList(exercises = model.listExercises, onItemClick = { item ->
            mainNavController.navigate(
                Screen.Detail.Exercise.withArgs(
                    item.nameResId.toString()
                )
            )
        })
    }
}
