/*
 * Builds the trainings menu screen. On first composition it sets the scaffold's top bar title,
 * then draws a large background icon under a scrollable column of three training buttons. Each
 * button asks the view model to start its training type with the nav controller. A button shows a
 * badge while its type is in the view model's active notifications collection.
 */
package ego.emy.eyegym.feature.presentation.screen.training.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import ego.emy.eyegym.feature.presentation.screen.training.components.TrainingMenuButton
import ego.emy.eyegym.feature.presentation.util.MenuBackgroundIcon
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.spacing

/**
 * The model defaults to a Hilt-provided instance tied to the nearest ViewModelStoreOwner, so
 * callers normally pass only the scaffold setter and nav controller.
 */
@Composable
fun TrainingMenuScreen(
    setScaffoldComponent: SetScaffoldComponent,
    navController: NavHostController,
    model: TrainingViewModel = hiltViewModel()
) {

    // Read here because composition locals cannot be read inside the LaunchedEffect coroutine,
    // which is why the title uses context.getString rather than stringResource.
    val context = LocalContext.current
    // The key true never changes, so the title is set once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = context.getString(R.string.trainings)
            )
        )
    }

    // Reading .value inside the buttons subscribes them, so every new emission recomposes them and
    // updates their badges.
    val activeNotifications = model.activeNotifications.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Drawn before the column inside the Box, so it sits beneath the buttons.
        MenuBackgroundIcon(
            imageVector = Icons.Default.Home,
            size = 1000.dp,
            offset = Offset(-200f, 200f)
        )

        // Vertical scrolling keeps all three buttons reachable when the screen is too short to fit
        // them.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Padding comes before width and height, so the button fills the width minus two large
            // insets, and its total height is extraLarge plus two medium spacings.
            TrainingMenuButton(
                textMain = stringResource(id = R.string.long_training),
                textSub = stringResource(id = R.string.long_training_description),
                onClick = { model.startTraining(TrainingType.LongTraining, navController) },
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.medium
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.extraLarge),
                showBadge = activeNotifications.value.contains(TrainingType.LongTraining)
                )

            // Same layout as the long training button; only the training type, texts and badge
            // check differ.
            TrainingMenuButton(
                textMain = stringResource(id = R.string.short_training),
                textSub = stringResource(id = R.string.short_training_description),
                onClick = { model.startTraining(TrainingType.ShortTraining, navController) },
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.medium
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.extraLarge),
                showBadge = activeNotifications.value.contains(TrainingType.ShortTraining)
                )

            // Last button; its badge checks WarmUpTraining, matching the type passed to
            // startTraining.
            TrainingMenuButton(
                textMain = stringResource(id = R.string.warm_up),
                textSub = stringResource(id = R.string.warm_up_description),
                onClick = { model.startTraining(TrainingType.WarmUpTraining, navController) },
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.medium
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.extraLarge),
                showBadge = activeNotifications.value.contains(TrainingType.WarmUpTraining)
            )
        }
    }
}
