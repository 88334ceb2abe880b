/*
 * Runs a contrast-sensitivity test in which the user names which way the gap in a ring at the
 * centre of a 3x3 grid points. TestContrastScreen first routes once to an eye-closing exercise,
 * then shows the grid with skip and description buttons. Each answer and button press goes to
 * TestContrastViewModel as a TestEvent, together with the current state and the NavHostController.
 * The ring's opacity comes only from state.progress, so the view model sets difficulty through
 * that number alone. TestSection holds the hidden direction and picks a new one after each answer,
 * while TestOptionButton and the four arc helpers draw a ring whose gap faces a given TestAnswer.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.contrast

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.domain.events.TestAnswer
import ego.emy.eyegym.feature.domain.events.TestEvent
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.components.ProgressButton
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.spacing
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min

/**
 * Screen entry point; Hilt supplies the view model unless a caller passes one, and
 * setScaffoldComponent lets the screen configure the shared top bar.
 */
@Composable
fun TestContrastScreen(
    setScaffoldComponent: SetScaffoldComponent,
    navController: NavHostController,
    testContrastViewModel: TestContrastViewModel = hiltViewModel()
) {
    // rememberSaveable keeps this flag across configuration changes and the return from the
    // exercise screen, so the eye-closing exercise is pushed only on the first visit rather than
    // on every recomposition or rotation.
    var isShowCloseFirstEyeExercise by rememberSaveable { mutableStateOf(false) }

    if (!isShowCloseFirstEyeExercise) {
        // The key never changes, so this runs once while the flag is false; the flag is set right
        // after navigate so that later compositions skip this branch.
        LaunchedEffect(true) {
            navController.navigate(
                Screen.Detail.Exercise.withArgs(ExerciseName.CloseRightEye.nameResId.toString())
            )

            isShowCloseFirstEyeExercise = true
        }
    }

    // Each recomposition reads the latest test state here, and that current state is handed to
    // every event sent below.
    val state by testContrastViewModel.testActionFlow.collectAsState()

    val context = LocalContext.current

    // Configures the top bar once, using a fixed key; the back icon pops the back stack and the
    // bottom bar is hidden.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = context.getString(R.string.test_contrast_sensitivity),
                navIconOnClick = { navController.popBackStack() },
                navIcon = Icons.Default.ArrowBack,
                hasBottomBar = false
            )
        )
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = MaterialTheme.spacing.medium),
            Arrangement.SpaceBetween,
            Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.test_acuity_description),
                modifier = Modifier
                    .animateContentSize(
                        animationSpec = tween(300, easing = LinearOutSlowInEasing)
                    )
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.surface.copy(alpha = 0.4f))
                    .padding(
                        horizontal = MaterialTheme.spacing.medium,
                        vertical = MaterialTheme.spacing.small
                    ),
                fontSize = MaterialTheme.typography.h5.fontSize,
                textAlign = TextAlign.Center
            )

            // Worked examples of the alpha formula: progress 0.1 gives |log10| = 1, fully opaque;
            // 0.5 gives about 0.301; 1.0 gives 0, which is raised to the 0.015 floor; progress 0
            // gives infinity, which is capped at 1. Opacity therefore falls as progress climbs
            // from 0.1 towards 1.
            TestSection(
                isRight = { isRight ->
                    testContrastViewModel.onEvent(TestEvent.SelectAnswer(isRight, navController, state))
                },
                // Symbol opacity follows the test progress, kept within [0.015, 1]
                alpha = max(min(abs(log10(state.progress)), 1f), 0.015f)
            )

            // The skip button shows the same progress value, and the Skip event carries the
            // current state and the controller.
            ProgressButton(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.medium)
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = stringResource(id = R.string.skip),
                onClick = {
                    testContrastViewModel.onEvent(TestEvent.Skip(state, navController))
                },
                progress = state.progress
            )

            // Opens the theory page of TestName.Contrast through the view model instead of
            // navigating here directly.
            ProgressButton(
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = stringResource(id = R.string.description),
                onClick = {
                    testContrastViewModel.onEvent(TestEvent.ShowDescription(navController, TestName.Contrast.theoryPage))
                }
            )
        }
    }
}

/**
 * Lays out a 3x3 grid: four answer cells around the centre, the test ring in the middle and empty
 * columns in the corners. isRight gets true or false for each tap, and alpha affects only the
 * centre ring.
 */
@Composable
fun TestSection(
    isRight: (Boolean) -> Unit,
    alpha: Float
) {
    // The hidden direction survives recomposition but not configuration changes, because remember
    // is used here; it is drawn again at random after every answer.
    var curDir by remember { mutableStateOf(TestAnswer.getRandom()) }

    repeat(3) { row ->
        Row(
            modifier = Modifier,
            Arrangement.Center,
            Alignment.CenterVertically,
        ) {
            repeat(3) { col ->
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Answer buttons sit on the four cells around the centre of the 3x3 grid
                    if (row == 0 && col == 1 || row == 1 && col == 0 || row == 1 && col == 2 || row == 2 && col == 1) {
                        // The value of changeColor means nothing on its own; flipping it changes
                        // the LaunchedEffect key below, which restarts the reset timer.
                        var changeColor by remember { mutableStateOf(true) }
                        var bgColor by remember { mutableStateOf(Color.White) }

                        // bgColor is only the target; the drawn background fades toward it over
                        // 300 ms, so the feedback fades into green or red and then back to white.
                        val bgColorAnim by animateColorAsState(
                            targetValue = bgColor,
                            animationSpec = tween(300)
                        )

                        // Each key change cancels any pending reset and waits 600 ms before going
                        // back to white, so rapid taps keep the feedback colour until 600 ms after
                        // the last tap. On first composition this only sets white again.
                        LaunchedEffect(changeColor) {
                            delay(600L)
                            bgColor = Color.White
                        }

                        // Maps the grid cell to the direction its button stands for; the else
                        // branch cannot be reached, because the surrounding condition admits only
                        // these four cells.
                        val answer = when {
                            row == 0 && col == 1 -> TestAnswer.Up
                            row == 1 && col == 0 -> TestAnswer.Left
                            row == 1 && col == 2 -> TestAnswer.Right
                            row == 2 && col == 1 -> TestAnswer.Down
                            else -> throw RuntimeException()
                        }

                        // Compares the tapped button's direction with the hidden one, reports the
                        // result, sets the feedback colour, then draws a fresh hidden direction
                        // for the next round.
                        val onClick: (TestAnswer) -> Unit = {
                            changeColor = !changeColor

                            if (it == curDir) {
                                isRight(true)
                                bgColor = Color.Green
                            } else {
                                isRight(false)
                                bgColor = Color.Red
                            }

                            curDir = TestAnswer.getRandom()
                        }

                        // Answer buttons always draw their ring fully opaque, so the choices stay
                        // readable whatever the progress.
                        TestOptionButton(
                            modifier = Modifier
                                .padding(MaterialTheme.spacing.extraSmall)
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.small)
                                .background(bgColorAnim),
                            alpha = 1f,
                            direction = answer,
                            onClick = onClick
                        )
                    } else if (row == 1 && col == 1) {
                        // The centre cell shows the hidden direction at the progress-based alpha;
                        // its click handler is empty, so tapping it records nothing.
                        TestOptionButton(
                            modifier = Modifier
                                .padding(MaterialTheme.spacing.extraSmall)
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.small)
                                .background(Color.White),
                            alpha = alpha,
                            direction = curDir,
                            onClick = {}
                        )
                    }
                }
            }
        }
    }
}

/**
 * A bordered box that reports its own direction when tapped and draws a ring whose gap points that
 * way; the caller's modifier supplies size and background.
 */
@Composable
fun TestOptionButton(
    modifier: Modifier = Modifier,
    alpha: Float,
    direction: TestAnswer,
    onClick: (TestAnswer) -> Unit
) {
    Box(
        modifier = modifier
            .border(1.dp, MaterialTheme.colors.onBackground, MaterialTheme.shapes.small)
            .clickable { onClick(direction) },
        contentAlignment = Alignment.Center
    ) {
        // Dividing pixels by density turns cycleSize into dp, so the ring is 50 physical pixels
        // across on every screen, for example 25 dp at density 2.0.
        Canvas(
            modifier = Modifier.size((cycleSize / LocalDensity.current.density).dp)
        ) {
            when (direction) {
                TestAnswer.Up -> up(this, alpha)
                TestAnswer.Right -> right(this, alpha)
                TestAnswer.Down -> down(this, alpha)
                TestAnswer.Left -> left(this, alpha)
            }
        }
    }
}

/**
 * Ring diameter and stroke width, both in pixels.
 */
private const val cycleSize = 50f
private const val lineSize = 5f

/**
 * Compose measures angles clockwise from 3 o'clock; starting at 100 and sweeping 340 ends at 80,
 * which leaves a 20-degree gap centred on 90, straight down.
 */
private fun down(drawScope: DrawScope, alpha: Float) {
    drawScope.drawArc(
        color = Color.Black,
        startAngle = 100f,
        sweepAngle = 340f,
        useCenter = false,
        alpha = alpha,
        style = Stroke(width = lineSize),
    )
}

/**
 * Starting at 280 the sweep ends at 260, so the gap spans 260 to 280 and is centred on 270, at the
 * top.
 */
private fun up(drawScope: DrawScope, alpha: Float) {
    drawScope.drawArc(
        color = Color.Black,
        startAngle = 280f,
        sweepAngle = 340f,
        useCenter = false,
        alpha = alpha,
        style = Stroke(width = lineSize),
    )
}

/**
 * Starting at 10 the sweep ends at 350, so the gap spans 350 to 10 and is centred on 0, pointing
 * right.
 */
private fun right(drawScope: DrawScope, alpha: Float) {
    drawScope.drawArc(
        color = Color.Black,
        startAngle = 10f,
        sweepAngle = 340f,
        useCenter = false,
        alpha = alpha,
        style = Stroke(width = lineSize),
    )
}

/**
 * Starting at 190 the sweep ends at 170, so the gap spans 170 to 190 and is centred on 180,
 * pointing left.
 */
private fun left(drawScope: DrawScope, alpha: Float) {
    drawScope.drawArc(
        color = Color.Black,
        startAngle = 190f,
        sweepAngle = 340f,
        useCenter = false,
        alpha = alpha,
        style = Stroke(width = lineSize),
    )
}
