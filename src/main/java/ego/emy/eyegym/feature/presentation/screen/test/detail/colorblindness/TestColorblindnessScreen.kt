/*
 * Composes a colorblindness test screen. On first entry it sends the user to a close-right-eye
 * exercise, then shows a description, a 2x2 grid of image options, a skip button with progress and
 * a description button. State comes from the view model's two flows; the screen reads them and
 * forwards taps to the model as TestEvent values, handing over the navController so the model can
 * navigate. TestSection owns each option's border color and a pending job, so one answer at a time
 * is highlighted, held for a second and then reported through its callback. TestOptionButton draws
 * one circular image and passes its own resource id back when clicked.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.spacing
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every user action here goes to model.onEvent together with the current testActionState value, so
 * the model decides on scoring and navigation.
 */
@Composable
fun TestColorblindnessScreen(
    setScaffoldComponent: SetScaffoldComponent,
    navController: NavHostController,
    model: TestColorblindnessViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The flag survives recreation, so the close-eye exercise opens once per screen entry and not
    // again after a rotation or when the user comes back from it.
    val showCloseFirstEyeExercise = rememberSaveable  { mutableStateOf(false) }
    if(!showCloseFirstEyeExercise.value)  {
        LaunchedEffect(key1 = true) {
            // The exercise route takes the string resource id of the exercise name, turned into
            // text, as its argument.
            navController.navigate(Screen.Detail.Exercise.withArgs(
                ExerciseName.CloseRightEye.nameResId.toString()
            ))
            // Once the flag is true, this branch and its effect drop out of later compositions.
            showCloseFirstEyeExercise.value = true
        }
    }
    // Both flows are read as State, so each new emitted value recomposes the description, the
    // options and the progress.
    val testActionState = model.testActionFlow.collectAsState()
    val options = model.testColorblindnessOptions.collectAsState()

    // Keyed on a constant, the top bar is configured only when the screen first enters
    // composition; its back icon pops the back stack.
    LaunchedEffect(key1 = true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = context.getString(R.string.test_blindness),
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
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Resolved during composition, so the text follows the current options state.
            val descriptionString = options.value.descriptionText.asString()


            // animateContentSize eases the pill's size change over 300 ms whenever the description
            // changes length.
            Text(
                text = descriptionString,
                modifier = Modifier
                    .animateContentSize(
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = LinearOutSlowInEasing
                        )
                    )
                    .clip(CircleShape)
                    .background(
                        MaterialTheme.colors.surface.copy(alpha = 0.4f)
                    )
                    .padding(
                        horizontal = MaterialTheme.spacing.medium,
                        vertical = MaterialTheme.spacing.small
                    ),
                textAlign = TextAlign.Center,
                fontSize = MaterialTheme.typography.h5.fontSize
            )

            // The callback receives whether the tapped image is the right one, and the model gets
            // that together with the current action state.
            TestSection(
                result = {
                    model.onEvent(
                        TestEvent.SelectAnswer(
                            isRightAnswer = it,
                            navController = navController,
                            uiState = testActionState.value
                        )
                    )},
                optionsResId = options.value.optionalImg,
                rightAnswers = options.value.rightAnswer
            )
            // The skip button draws testActionState progress, and a tap sends Skip with that same
            // state.
            ProgressButton(
                Modifier
                    .padding(top = MaterialTheme.spacing.medium)
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = context.getString(R.string.skip),
                onClick = {
                    model.onEvent(TestEvent.Skip(testActionState.value, navController))
                },
                progress = testActionState.value.progress
            )

            // Opens the theory page of the colorblindness test through the model.
            ProgressButton(
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.large),
                text = context.getString(R.string.description),
                onClick = {
                    model.onEvent(TestEvent.ShowDescription(navController, TestName.Colorblindness.theoryPage))
                }
            )
        }
    }
}

/**
 * Reads optionsResId at indices 0 to 3 directly, so it needs at least four entries; rightAnswers
 * is a drawable id compared with the id of the tapped image.
 */
@Composable
fun TestSection(
    result: (Boolean) -> Unit,
    optionsResId: List<Int>,
    rightAnswers: Int
) {
    val background = MaterialTheme.colors.background
    val primaryVariant = MaterialTheme.colors.primaryVariant
    val green = Color.Green
    // The map is created once per TestSection without keys, so its starting keys are the first
    // four ids. The lookup below falls back to background for any id not in it, and writes add new
    // keys.
    val optionToColorMap = remember {
        mutableStateMapOf(
            optionsResId[0] to background,
            optionsResId[1] to background,
            optionsResId[2] to background,
            optionsResId[3] to background
        )
    }

    val coroutineScope = rememberCoroutineScope()
    // The pending answer; taps wait until it has been reported, so each question counts once.
    val answer = remember { mutableStateOf<Job?>(null) }

    // The outer loop makes two Rows of two cells each. Index row * 2 + col puts options 0 and 2 in
    // the first Row and options 1 and 3 in the second.
    for (col in 0 until 2) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (row in 0 until 2) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    val animationColor = optionToColorMap[optionsResId[row * 2 + col]] ?: background

                    // Each cell animates its border toward its map color over 300 ms, so
                    // highlights fade in and out instead of jumping.
                    val borderColorAsState = animateColorAsState(
                        targetValue = animationColor,
                        animationSpec = tween(
                            durationMillis = 300
                        )
                    )

                    // The first cell of a Row takes half the available width and the second fills
                    // the rest; with 360 dp that is 180 dp each, and aspectRatio keeps both
                    // square. On a tap, the tapped option is set to primaryVariant and then the
                    // right one to green, so a correct tap ends up green.
                    TestOptionButton(
                        modifier = Modifier
                            .fillMaxWidth(if(row == 0) 0.5f else 1f)
                            .aspectRatio(1.0f)
                            .padding(MaterialTheme.spacing.extraSmall)
                            .clip(CircleShape),
                        drawResId = optionsResId[row * 2 + col],
                        onClick = { resId ->
                                if (answer.value?.isActive == true) return@TestOptionButton
                                optionToColorMap[resId] = primaryVariant
                                optionToColorMap[rightAnswers] = green
                                answer.value = coroutineScope.launch {
                                    // Both highlights are set before launch, so they show for this
                                    // one-second hold; while the job is active, further taps
                                    // return early.
                                    delay(1000)
                                    // All four borders are reset before the answer is reported, so
                                    // the next question starts with no highlights.
                                    optionsResId.forEach {
                                        optionToColorMap[it] = background
                                    }
                                    // The answer is reported last, after the reset; the job then
                                    // completes and new taps are accepted again.
                                    result(rightAnswers == resId)
                                }
                        },
                        borderColor = borderColorAsState.value
                    )
                }
            }
        }
    }
}

/**
 * Draws a circular clickable image with a 4 dp border in borderColor; the click hands back
 * drawResId so the parent can tell which option was chosen.
 */
@Composable
fun TestOptionButton(
    modifier: Modifier = Modifier,
    drawResId: Int,
    onClick: (Int) -> Unit,
    borderColor: Color = MaterialTheme.colors.background
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .border(
                width = 4.dp,
                color = borderColor,
                shape = CircleShape
            )
            .clickable {
                onClick(drawResId)
            }
        , contentAlignment = Alignment.Center
    ) {
        // The 4 dp inner padding keeps the image inside the border ring.
        Image(
            painter = painterResource(id = drawResId),
            contentDescription = "option",
            modifier = Modifier
                .padding(4.dp)
                .fillMaxSize()
                .clip(CircleShape)

        )
    }
}
