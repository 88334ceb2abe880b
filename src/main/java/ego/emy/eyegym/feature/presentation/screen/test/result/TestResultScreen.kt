/*
 * Shows the outcome of an eye test. On first composition it asks TestResultViewModel to save the
 * left and right eye results for the given test, and then to load stored results. It collects
 * those results from testResultFlow and passes them to ResultChart. It also sets up the shared
 * scaffold with a title and a back action. Below the chart, an End button pops the back stack and
 * a Description button hands the test's theory page to the view model. Throughout, the test is
 * identified by its string resource id.
 */
package ego.emy.eyegym.feature.presentation.screen.test.result

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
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
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.domain.events.TestEvent
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.components.ProgressButton
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.spacing

/**
 * testNameResId serves both as the displayed title and as the key for TestName.get, while the eye
 * results may be null and are passed on unchanged.
 */
@Composable
fun TestResultScreen(
    @StringRes testNameResId: Int?,
    resultLEye: Float?,
    resultREye: Float?,
    setScaffoldComponent: SetScaffoldComponent,
    navController: NavHostController,
    testResultViewModel: TestResultViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the save and load run once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // Without a test id there is nothing to save under or load, so neither event is sent.
        if (testNameResId == null)
            return@LaunchedEffect
        testResultViewModel.onEvent(
            event = TestEvent.SaveResult(
                testNameResId = testNameResId,
                lEyeResult = resultLEye,
                rEyeResult = resultREye,
            )
        )
        // Sent after SaveResult, so the load is requested only after the save has been dispatched.
        testResultViewModel.onEvent(
            event = TestEvent.LoadResult(testNameResId = testNameResId)
        )
    }

    // collectAsState with no initial value needs a StateFlow, so the chart first shows the flow's
    // current value and recomposes on each new emission.
    val results by testResultViewModel.testResultFlow.collectAsState()

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val titleText = stringResource(R.string.test_result)
    // The constant key sets the scaffold once per entry, so a later change in titleText would not
    // be pushed again.
    LaunchedEffect(true) {
        // The back arrow and the End button both pop the back stack; the bottom bar is hidden.
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = titleText,
                navIconOnClick = { navController.popBackStack() },
                Icons.Default.ArrowBack,
                hasBottomBar = false
            )
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Vertical scrolling keeps the chart and buttons reachable when the content is taller than
        // the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    bottom = MaterialTheme.spacing.medium,
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When the title's size changes, it animates over 300 ms instead of jumping.
            Text(
                modifier = Modifier
                    .animateContentSize(
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = LinearOutSlowInEasing
                        )
                    )
                    .padding(
                        horizontal = MaterialTheme.spacing.medium
                    ),
                text = stringResource(testNameResId!!),
                fontSize = MaterialTheme.typography.h5.fontSize,
                textAlign = TextAlign.Center
            )
            ResultChart(
                modifier = Modifier.fillMaxWidth(),
                userActions = results
            )
            // progress = 1f draws the End button as fully filled.
            ProgressButton(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.medium)
                    .padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.small)
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = stringResource(R.string.end),
                progress = 1f,
                onClick = { navController.popBackStack() }
            )
            // The view model receives the NavHostController, so the navigation to the theory page
            // happens there rather than in this screen.
            ProgressButton(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.small)
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = stringResource(R.string.description),
                onClick = {
                    testResultViewModel.onEvent(
                        TestEvent.ShowDescription(
                            navController = navController,
                            theoryPage = TestName.get(testNameResId).theoryPage
                        )
                    )
                }
            )
        }
    }
}
