/*
 * Sets up the scaffold for a full-screen exercise, starts the exercise in the view model, forwards
 * lifecycle and button events to it, and renders its state with ExercisePage. Every user action
 * becomes an ExerciseEvent. The events that may leave the screen carry navController, so the view
 * model does the navigating.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.feature.domain.events.ExerciseEvent
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.components.ExercisePage
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.components.ScreenLifecycle
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.KeepScreenOn

/**
 * Runs one exercise, named by its string resource id; the eye tests open their close-one-eye
 * steps here too.
 */
@Composable
fun ExerciseDetailScreen(
    exerciseNameResId: Int?,
    navController: NavHostController,
    setScaffoldComponent: SetScaffoldComponent,
    viewModel: ExerciseDetailViewModel = hiltViewModel()
) {
    // With no resource id there is nothing to show, so the screen pops itself and returns before
    // stringResource, which needs a real id.
    if (exerciseNameResId == null) {
        navController.popBackStack()
        return
    }
    val title = stringResource(exerciseNameResId)
    // Keyed on a constant, so the scaffold is set once each time the screen enters composition,
    // not on every recomposition. The back arrow ends the exercise through the view model instead
    // of popping directly. The drawer gesture and the bottom bar stay off while the exercise runs.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = title,
                navIconOnClick = { viewModel.onEvent(ExerciseEvent.End(navController)) },
                navIcon = Icons.Default.ArrowBack,
                drawerGesturesEnabled = false,
                hasBottomBar = false
            )
        )
    }
    // Keyed on the id, so a different exercise sends Init again, while recompositions with the
    // same id do not.
    LaunchedEffect(exerciseNameResId) {
        viewModel.onEvent(ExerciseEvent.Init(exerciseNameResId))
    }
    // Forwards the stop and resume lifecycle events to the view model as ExerciseEvents.
    ScreenLifecycle(
        onStop = { viewModel.onEvent(ExerciseEvent.ScreenOnStop) },
        onResume = { viewModel.onEvent(ExerciseEvent.ScreenOnResume) }
    )
    KeepScreenOn()
    // Each new value of the view model's flow recomposes the page; the description button sends
    // the state captured in that composition.
    val state by viewModel.exerciseActionFlow.collectAsState()
    // spacerItem is the shared instance from ExerciseDetailScreenSingletons, so the same lambda
    // object is passed on every recomposition.
    ExercisePage(
        state = state,
        onStart = { viewModel.onEvent(ExerciseEvent.Start) },
        onSkip = { viewModel.onEvent(ExerciseEvent.Skip(navController)) },
        onEnd = { viewModel.onEvent(ExerciseEvent.End(navController)) },
        onDescription = { viewModel.onEvent(ExerciseEvent.ShowDescription(navController, state)) },
        spacerItem = ExerciseDetailScreenSingletons.spacerItem
    )
}
