/*
 * Runs a colour-sensitivity test as a Compose screen that first sends the user to the
 * close-right-eye exercise and then shows a 2×2 grid of image options. The view model's two flows
 * drive the screen: one gives the test progress, which answers and skips pass back, and the other
 * gives the prompt text, the option images and the right answers. TestSection keeps the selection
 * for one question and reports right or wrong through its callback once enough cells are chosen.
 * TestOptionButton draws one bordered, clickable image and hands back its drawable id, which also
 * serves as the key for selection and border colour.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.domain.events.TestEvent
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.components.ProgressButton
import ego.emy.eyegym.feature.presentation.screen.test.detail.TestUiState
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.spacing
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wires the view model's state into the test layout and turns taps on the grid and on the two
 * buttons into TestEvents, each carrying the NavHostController so the view model can navigate.
 */
@Composable
fun TestSensitivityScreen(
    setScaffoldComponent: SetScaffoldComponent,
    navController: NavHostController,
    model: TestSensitivityViewModel = hiltViewModel()
) {
    // Saved with rememberSaveable so it survives recreation and the return from the exercise
    // screen, which keeps the redirect from running more than once for this back-stack entry.
    var isShowCloseFirstEyeExercise by rememberSaveable { mutableStateOf(false) }
    if (isShowCloseFirstEyeExercise.not()) {
        // The key never changes, so the effect runs only when this branch first enters
        // composition. The flag is set after navigate() so the branch stays off later.
        LaunchedEffect(true) {
            navController.navigate(
                Screen.Detail.Exercise.withArgs(
                    ExerciseName.CloseRightEye.nameResId.toString()
                )
            )
            isShowCloseFirstEyeExercise = true
        }
    }
    // Both values are read again on every emission. testAction is captured by the click lambdas
    // below, so each event carries the state from the latest composition.
    val testAction by model.testActionFlow.collectAsState()
    val sensitivityOptions by model.testSensitivityOptions.collectAsState()
    val testName = stringResource(R.string.test_color_sensitivity)
    // Runs once on entry, so the top bar keeps the title resolved in the first composition and a
    // back press pops this screen.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = testName,
                navIconOnClick = navController::popBackStack,
                navIcon = Icons.Default.ArrowBack
            )
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    bottom = MaterialTheme.spacing.medium
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = sensitivityOptions.descriptionText.asString(),
                modifier = Modifier
                    .animateContentSize(animationSpec = tween(300, easing = LinearOutSlowInEasing))
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.surface.copy(alpha = 0.4f))
                    .padding(
                        horizontal = MaterialTheme.spacing.medium,
                        vertical = MaterialTheme.spacing.small
                    ),
                fontSize = MaterialTheme.typography.h5.fontSize,
                textAlign = TextAlign.Center
            )
            // The grid reports one Boolean per question, and it is wrapped with the current test
            // state. The option list is shuffled while this call is composed, so the grid order is
            // not fixed.
            TestSection(
                result = { answer ->
                    model.onEvent(
                        TestEvent.SelectAnswer(
                            isRightAnswer = answer,
                            navController = navController,
                            uiState = testAction
                        )
                    )
                },
                optionsResId = sensitivityOptions.optionalImg.shuffled(),
                rightAnswers = sensitivityOptions.rightAnswer
            )
            // Skip passes the same test state as an answer, and the button shows the test's
            // progress value.
            ProgressButton(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.medium)
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = stringResource(R.string.skip),
                onClick = { model.onEvent(TestEvent.Skip(testAction, navController)) },
                progress = testAction.progress
            )
            // Opens the theory page tied to the Sensitivity test.
            ProgressButton(
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = stringResource(R.string.description),
                onClick = {
                    model.onEvent(
                        TestEvent.ShowDescription(
                            navController = navController,
                            theoryPage = TestName.Sensitivity.theoryPage
                        )
                    )
                }
            )
        }
    }
}

/**
 * Needs at least four option ids, because indexes 0 to 3 are read directly. The ids must be
 * distinct, since they key both the chosen set and the colour map.
 */
@Composable
fun TestSection(
    result: (isRightAnswer: Boolean) -> Unit,
    optionsResId: List<Int>,
    rightAnswers: List<Int>
) {
    // A plain set, not Compose state: changing it causes no recomposition. What the user sees
    // comes only from colorsActiveOption.
    val chosenCells = remember { mutableSetOf<Int>() }
    val background = MaterialTheme.colors.background
    val defaultColor = MaterialTheme.colors.primaryVariant
    val animateToColor = Color.Green
    // Built once from the first four ids with every border at the background colour. A later id
    // missing from the map falls back to background through the lookup at 202.
    val colorsActiveOption = remember {
        mutableStateMapOf(
            optionsResId[0] to background,
            optionsResId[1] to background,
            optionsResId[2] to background,
            optionsResId[3] to background
        )
    }
    val coroutineScope = rememberCoroutineScope()
    // The pending reveal; taps wait until it has reported, so each question is answered once.
    val reveal = remember { mutableStateOf<Job?>(null) }
    // Two rows of two cells give the 2×2 grid.
    for (row in 0..1) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (position in 0..1) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val selectCell = remember { mutableStateOf(false) }
                    // Fills the grid column by column: (row 0, pos 0) gives 0, (row 1, pos 0)
                    // gives 1, (row 0, pos 1) gives 2 and (row 1, pos 1) gives 3.
                    val item = row * 1 + position * 2
                    // Each change to this cell's entry in the map fades the border over 300 ms
                    // instead of switching at once.
                    val borderColor by animateColorAsState(
                        targetValue = colorsActiveOption[optionsResId[item]] ?: background,
                        animationSpec = tween(300)
                    )
                    // The first cell in a row takes half the width and the second takes the rest.
                    // A tap toggles the id in chosenCells and sets its border to primaryVariant or
                    // background. When the number chosen equals the number of right answers, the
                    // reveal starts; for example, with right answers [a, b], tapping a and then c
                    // triggers it.
                    TestOptionButton(
                        modifier = Modifier
                            .fillMaxWidth(if (position == 0) 0.5f else 1f)
                            .aspectRatio(1f, false)
                            .padding(MaterialTheme.spacing.extraSmall)
                            .clip(MaterialTheme.shapes.small),
                        drawResId = optionsResId[item],
                        onClick = { id ->
                            if (reveal.value?.isActive == true) return@TestOptionButton
                            selectCell.value = !chosenCells.contains(id)
                            if (!selectCell.value)
                                chosenCells.remove(id)
                            else chosenCells.add(id)
                            colorsActiveOption[id] = if (selectCell.value) defaultColor
                            else background
                            if (rightAnswers.size == chosenCells.size) {
                                // Only the right answers turn green, so a wrong pick keeps its
                                // primaryVariant border during the reveal.
                                rightAnswers.forEach {
                                    colorsActiveOption[it] = animateToColor
                                }
                                // Show the right answers, then reset the borders and report the result
                                reveal.value = coroutineScope.launch {
                                    // Keeps the green answers on screen for one second.
                                    delay(1000)
                                    // Clears every border, both chosen and right ones, before the
                                    // result goes out.
                                    optionsResId.forEach {
                                        colorsActiveOption[it] = background
                                    }
                                    // Waits for the 300 ms fade back to finish before the callback
                                    // may move the test on.
                                    delay(500)
                                    // Since the sizes already match, containsAll is true only when
                                    // the chosen set is exactly the right answers; in the example,
                                    // {a, c} lacks b, so false is reported.
                                    result.invoke(chosenCells.containsAll(rightAnswers))
                                    // Cleared after reporting so the next question starts empty,
                                    // while the guarded taps mean nothing was added in the
                                    // meantime.
                                    chosenCells.clear()
                                }
                            }
                        },
                        borderColor = borderColor
                    )
                }
            }
        }
    }
}

/**
 * Draws one option tile. A tap passes the tile's drawable id to the caller instead of a position,
 * which ties selection to the image whatever order the grid uses.
 */
@Composable
fun TestOptionButton(
    modifier: Modifier = Modifier,
    @DrawableRes drawResId: Int,
    onClick: (id: Int) -> Unit,
    borderColor: Color = MaterialTheme.colors.background
) {
    // The border is drawn before clickable, so the 4 dp outline in the small shape is part of the
    // tapped area.
    Box(
        modifier = modifier
            .border(
                width = 4.dp,
                color = borderColor,
                shape = MaterialTheme.shapes.small
            )
            .clickable { onClick.invoke(drawResId) },
        contentAlignment = Alignment.Center
    ) {
        // Fills the tile inside the border and is clipped with the medium shape, separate from the
        // outer small-shape clip.
        Image(
            painter = painterResource(id = drawResId),
            contentDescription = "option",
            modifier = Modifier
                .fillMaxSize()
                .clip(MaterialTheme.shapes.medium)
        )
    }
}
