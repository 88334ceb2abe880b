/*
 * Lays out one exercise as a single scrolling, centred list: the title, an optional video, the
 * description, a column of buttons that depends on the exercise state, and a trailing spacer. The
 * page holds no state of its own. Each button only calls the callback the caller passed in. Titles
 * and descriptions are resource wrappers that are resolved to text during composition.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import ego.emy.eyegym.ui.theme.spacing

/**
 * One exercise as the training and exercise screens show it: title, video, description and the
 * buttons of its state. Start is offered only while the preview is shown.
 */
@Composable
fun ExercisePage(
    state: ExerciseUiState,
    onStart: () -> Unit,
    onSkip: () -> Unit,
    onEnd: () -> Unit,
    onDescription: () -> Unit,
    spacerItem: @Composable LazyItemScope.() -> Unit,
) {
    // Shared by all buttons so they line up at full width with equal padding; the height reuses
    // the large spacing value, the same one used for the side padding.
    val buttonModifier = Modifier
        .padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.small)
        .fillMaxWidth()
        .height(MaterialTheme.spacing.large)
    // A lazy list lets the page scroll when the video and description are taller than the screen.
    LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        item {
            Text(
                text = state.titleTextRes.asString(),
                modifier = Modifier.padding(MaterialTheme.spacing.medium),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center
            )
        }
        // Android resource ids are never 0, so 0 marks an exercise without a video, and the item
        // is left out instead of drawn empty.
        if (state.videoRawResId != 0) {
            item {
                // The video takes 70 percent of the width and stays square through
                // aspectRatio(1f); videoEvent is passed on for the section to act on.
                VideosSection(
                    modifier = Modifier.fillMaxWidth(0.7f).aspectRatio(1f),
                    videosRes = state.videoRawResId,
                    videoEvent = state.videoEvent
                )
            }
        }
        item {
            Text(
                text = state.descriptionTextRes.asString(),
                modifier = Modifier.padding(MaterialTheme.spacing.medium),
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center
            )
        }
        item {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Buttons by state: Preview shows Start and Skip. Fulfillment shows Skip with the
                // current progress. Complete shows a button filled to 1f that calls onEnd. Test
                // shows the button labelled by stert_test, which also calls onEnd.
                when (state.exerciseState) {
                    is ExerciseState.Preview -> {
                        ProgressButton(buttonModifier, stringResource(R.string.start), onStart)
                        ProgressButton(buttonModifier, stringResource(R.string.skip), onSkip)
                    }
                    is ExerciseState.Fulfillment ->
                        ProgressButton(buttonModifier, stringResource(R.string.skip), onSkip, state.progress)
                    is ExerciseState.Complete ->
                        ProgressButton(buttonModifier, stringResource(R.string.complete), onEnd, 1f)
                    is ExerciseState.Test ->
                        ProgressButton(buttonModifier, stringResource(R.string.stert_test), onEnd)
                }
                // Description appears in every state, after the state's own buttons.
                ProgressButton(buttonModifier, stringResource(R.string.description), onDescription)
                // End is added only in Preview or Fulfillment, so in Complete and in Test a single
                // button calls onEnd.
                if (state.exerciseState is ExerciseState.Preview || state.exerciseState is ExerciseState.Fulfillment) {
                    ProgressButton(buttonModifier, stringResource(R.string.end), onEnd)
                }
            }
        }
        // The spacer adds empty room after the buttons. With
        // ExerciseDetailScreenSingletons.spacerItem its height is three eighths of the width, so a
        // 400 px wide list gets a spacer 150 px tall.
        item(content = spacerItem)
    }
}
