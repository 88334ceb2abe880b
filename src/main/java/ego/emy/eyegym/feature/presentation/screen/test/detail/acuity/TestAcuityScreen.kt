/*
 * Runs the visual acuity test. On first entry it sends the user to the close-right-eye exercise,
 * then shows four answer buttons in a cross around a centre ring whose gap points in a random
 * direction. Each tap compares the tapped button's direction with the centre's, flashes that
 * button green or red, and picks a new random direction. It also hands the result and the current
 * ui state to TestAcuityViewModel, whose progress value shrinks every ring and fills the Skip
 * button. TestOptionButton draws each C-shaped ring through the four DrawScope arc helpers, sized
 * in raw pixels.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.acuity

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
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
import ego.emy.eyegym.feature.presentation.screen.test.detail.TestUiState
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.spacing
import kotlinx.coroutines.delay

/**
 * Ring diameter in pixels at zero progress; the screen shrinks it linearly toward a 4 px floor as
 * progress rises.
 */
const val DEFAULT_TARGET_SIZE = 50f

@Composable
fun TestAcuityScreen(
    setScaffoldComponent: SetScaffoldComponent,
    navController: NavHostController,
    testAcuityViewModel: TestAcuityViewModel = hiltViewModel()
) {

    val context = LocalContext.current

    // Saved rather than only remembered, so the flag survives this destination leaving composition
    // while the exercise sits on top of the back stack; on return it is already true and the
    // redirect is not repeated.
    val isShowCloseFirstEyeExercise = rememberSaveable { mutableStateOf(false) }

    if (!isShowCloseFirstEyeExercise.value) {
        // Keyed on a constant, so it runs once when this branch enters composition: it navigates
        // to the close-right-eye exercise, passing that exercise's string resource id as the
        // argument, and only then sets the flag.
        LaunchedEffect(true) {
            navController.navigate(Screen.Detail.Exercise.withArgs(ExerciseName.CloseRightEye.nameResId.toString()))
            isShowCloseFirstEyeExercise.value = true
        }
    }

    // Reads go through .value, so each click sends the state current at that moment.
    val uiState = testAcuityViewModel.testActionFlow.collectAsState()


    // scaffold component settings
    LaunchedEffect(true) {
        // Runs once per entry into composition: titles the shared scaffold, makes the back icon
        // pop this screen and hides the bottom bar.
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = context.getString(R.string.test_acuity),
                navIconOnClick = { navController.popBackStack() },
                navIcon = Icons.Default.ArrowBack,
                hasBottomBar = false
            )
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {


            // Instruction text in a rounded, semi-transparent pill; animateContentSize eases any
            // size change over 300 ms.
            Text(
                text = context.getString(R.string.test_acuity_description),
                modifier = Modifier
                    .animateContentSize(
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = LinearOutSlowInEasing
                        )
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


            // Shrinks linearly with progress: 0 gives 50 px, 0.5 gives 25 px, 0.95 gives 2.5 px
            // and 1 gives 0 px, and both of the last two are raised to the 4 px floor, so the ring
            // never disappears.
            val targetSize =
                (DEFAULT_TARGET_SIZE - (uiState.value.progress * DEFAULT_TARGET_SIZE)).coerceAtLeast(4f)

            // Each answer goes to the view model together with the navController and the state
            // read at tap time; any change to progress comes back through testActionFlow and
            // resizes the rings.
            TestSection(
                isRight = {
                    testAcuityViewModel.onEvent(TestEvent.SelectAnswer(it, navController, uiState.value))
                },
                targetSize = targetSize,
            )

            // Skip sends the current state to the view model; its fill tracks the same progress
            // value that sizes the rings.
            ProgressButton(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.medium)
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = context.getString(R.string.skip),
                onClick = { testAcuityViewModel.onEvent(TestEvent.Skip(uiState.value, navController)) },
                progress = uiState.value.progress,
            )

            // Asks the view model to open the acuity theory page; no progress is passed to this
            // button.
            ProgressButton(
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = context.getString(R.string.description),
                onClick = { testAcuityViewModel.onEvent(TestEvent.ShowDescription(navController, TestName.Acuity.theoryPage)) },
            )

        }

    }
}

/**
 * Lays out a 3x3 loop: the four edge-centre cells become answer buttons with fixed directions, the
 * middle cell shows the target ring, and the corner cells produce only an empty column.
 */
@Composable
fun TestSection(isRight: (Boolean) -> Unit, targetSize: Float) {
    // Direction the centre ring points; it is replaced only after a tap, so every button compares
    // against the value on screen. It is held with remember, so it is not restored from saved
    // state.
    val curDir = remember { mutableStateOf(TestAnswer.getRandom()) }

    for (i in 0..2)
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (j in 0..2) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Selects the top, left, right and bottom cells; the when further down maps
                    // exactly these positions to directions.
                    if ((i == 0 && j == 1) || (i == 1 && j == 0) || (i == 1 && j == 2) || (i == 2 && j == 1)) {

                        // Its value is never used for anything else: flipping it changes the key
                        // of the LaunchedEffect below, so each tap restarts the reset timer.
                        val changeColor = remember { mutableStateOf(true) }
                        val bgColorState = remember {
                            mutableStateOf(Color.White)
                        }

                        // Fades between white and the feedback color over 300 ms instead of
                        // switching at once.
                        val bgColor = animateColorAsState(
                            targetValue = bgColorState.value,
                            animationSpec = tween(durationMillis = 300)
                        )

                        // Each tap cancels the previous run and starts a fresh 600 ms wait before
                        // returning to white, so rapid taps keep the latest color for a full 600
                        // ms. It also runs at first composition, where setting white again changes
                        // nothing.
                        LaunchedEffect(changeColor.value) {
                            delay(600L)
                            bgColorState.value = Color.White
                        }


                        // The tap handler first flips the key, then reports the answer and sets
                        // the color, and only afterwards draws a new direction, so the comparison
                        // uses the direction that was showing when the tap happened.
                        TestOptionButton(
                            modifier = Modifier
                                .padding(MaterialTheme.spacing.extraSmall)
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.small)
                                .background(bgColor.value),
                            pxSize = targetSize,
                            onClick = {
                                changeColor.value = !changeColor.value
                                if (it == curDir.value) {
                                    isRight(true)
                                    bgColorState.value = Color.Green
                                } else {
                                    isRight(false)
                                    bgColorState.value = Color.Red
                                }
                                curDir.value = TestAnswer.getRandom()
                            },
                            sizeLine = targetSize / 10,
                            direction = when {
                                // Each button sits on the side its ring opens toward: the top cell
                                // points up, the left cell left, and so on.
                                i == 0 && j == 1 -> TestAnswer.Up
                                i == 1 && j == 0 -> TestAnswer.Left
                                i == 1 && j == 2 -> TestAnswer.Right
                                i == 2 && j == 1 -> TestAnswer.Down
                                else -> throw RuntimeException()
                            }

                        )
                    } else if (i == 1 && j == 1) {
                        // Middle cell: it is always white and ignores taps; its ring follows
                        // curDir, so it changes after every answer.
                        TestOptionButton(
                            modifier = Modifier
                                .padding(MaterialTheme.spacing.extraSmall)
                                .size(100.dp)
                                .clip(MaterialTheme.shapes.small)
                                .background(Color.White),
                            pxSize = targetSize,
                            onClick = { },
                            sizeLine = targetSize / 10,
                            direction = curDir.value

                        )
                    }

                }
            }

        }
}


/**
 * Draws one bordered, clickable tile with a ring inside. A tap passes the tile's own direction,
 * not the one under test, so the caller does the comparison.
 */
@Composable
fun TestOptionButton(
    modifier: Modifier = Modifier,
    pxSize: Float,
    sizeLine: Float,
    direction: TestAnswer,
    onClick: (TestAnswer) -> Unit,
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.onBackground,
                shape = MaterialTheme.shapes.small
            )
            .clickable { onClick(direction) },
        contentAlignment = Alignment.Center
    ) {

        // Converts a pixel size to dp so the canvas is exactly pxSize pixels on any screen: at
        // density 2.0, 50 px becomes 25 dp, which renders as 50 px again.
        val densityScales =
            pxSize / LocalDensity.current.density
        Canvas(
            modifier = Modifier
                .size(densityScales.dp)
        ) {

            // Maps the direction to the helper that places the ring's gap on that side.
            when (direction) {
                TestAnswer.Up -> up(sizeLine = sizeLine)
                TestAnswer.Right -> right(sizeLine = sizeLine)
                TestAnswer.Down -> down(sizeLine = sizeLine)
                TestAnswer.Left -> left(sizeLine = sizeLine)
            }
        }
    }
}

/**
 * Each helper strokes a 340° arc over the whole canvas, leaving a 20° gap between startAngle - 20
 * and startAngle. Angles run clockwise from 3 o'clock, so a start of 100° leaves the gap at
 * 80°–100°, centred on 90°, the bottom. The stroke is a tenth of the ring size (5 px at 50 px), so
 * the ring keeps its proportions as it shrinks.
 */
private fun DrawScope.down(sizeLine: Float) {
    drawArc(
        Color.Black,
        startAngle = 100f,
        sweepAngle = 340f,
        useCenter = false,
        style = Stroke(width = sizeLine)
    )
}

/**
 * Start 280° leaves the gap at 260°–280°, centred on 270°, the top.
 */
private fun DrawScope.up(sizeLine: Float) {
    drawArc(
        Color.Black,
        startAngle = 280f,
        sweepAngle = 340f,
        useCenter = false,
        style = Stroke(width = sizeLine)
    )
}

/**
 * Start 10° leaves the gap at 350°–10°, centred on 0°, the right side.
 */
private fun DrawScope.right(sizeLine: Float) {
    drawArc(
        Color.Black,
        startAngle = 10f,
        sweepAngle = 340f,
        useCenter = false,
        style = Stroke(width = sizeLine)
    )
}

/**
 * Start 190° leaves the gap at 170°–190°, centred on 180°, the left side.
 */
private fun DrawScope.left(sizeLine: Float) {
    drawArc(
        Color.Black,
        startAngle = 190f,
        sweepAngle = 340f,
        useCenter = false,
        style = Stroke(width = sizeLine)
    )
}
