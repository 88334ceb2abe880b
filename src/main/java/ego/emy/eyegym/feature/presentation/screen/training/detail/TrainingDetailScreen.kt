package ego.emy.eyegym.feature.presentation.screen.training.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.components.ExercisePage
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.components.ScreenLifecycle
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.KeepScreenOn

/**
 * Runs the training of the given type exercise by exercise.
 */
@Composable
fun TrainingDetailScreen(
    type: String?,
    navController: NavHostController,
    setScaffoldComponent: SetScaffoldComponent,
    viewModel: TrainingDetailViewModel = hiltViewModel()
) {
    if (type == null) {
        navController.popBackStack()
        return
    }
    val title = stringResource(TrainingType.get(type).titleRes)
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = title,
                navIconOnClick = { viewModel.clickEndButton(navController) },
                navIcon = Icons.Default.ArrowBack,
                drawerGesturesEnabled = false,
                hasBottomBar = false
            )
        )
    }
    // Starts the training, or on a return to this screen goes on with the current exercise.
    LaunchedEffect(type) {
        viewModel.initTraining(type)
    }
    ScreenLifecycle(onStop = viewModel::screenOnStop, onResume = viewModel::screenOnResume)
    KeepScreenOn()
    val state by viewModel.trainingActionFlow.collectAsState()
    ExercisePage(
        state = state,
        onStart = viewModel::clickStartButton,
        onSkip = { viewModel.clickSkipButton(navController) },
        onEnd = { viewModel.clickEndButton(navController) },
        onDescription = { viewModel.showDescription(navController, state) },
        spacerItem = TrainingDetailScreenSingletons.spacerItem
    )
}
