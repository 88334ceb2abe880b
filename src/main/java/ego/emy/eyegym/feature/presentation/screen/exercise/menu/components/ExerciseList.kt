/*
 * Renders a scrollable list of exercises as tappable rows, each with an icon, a title and a
 * description. ExerciseList hands every element to ExerciseItem along with the same click
 * callback, so a tap on any row reports that row's exercise name to the caller.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.menu.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.domain.model.ExerciseItem
import ego.emy.eyegym.ui.theme.spacing

@Composable
fun ExerciseList(
    exercises: List<ExerciseItem>,
    onItemClick: (ExerciseName) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Rows are created lazily by index and looked up by position in exercises; an empty list
        // shows no rows.
        items(exercises.size) {
            ExerciseItem(
                exercise = exercises[it],
                onItemClick = onItemClick
            )
        }
    }
}

@Composable
fun ExerciseItem(
    exercise: ExerciseItem,
    onItemClick: (ExerciseName) -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes before clickable so the press ripple stays inside the rounded shape, and the
    // padding comes after it so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable {
               // Only the exercise name is passed back, not the whole item.
               onItemClick(exercise.exerciseName)
            }
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's accessibility label reuses the title's string resource.
        Icon(
            imageVector = exercise.icon,
            contentDescription = stringResource(id = exercise.exerciseName.nameResId),
            modifier = Modifier
                .padding(16.dp)
                .size(48.dp)
                .clip(MaterialTheme.shapes.small)
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = exercise.exerciseName.nameResId),
                style = MaterialTheme.typography.h4
            )
            Text(
                text = exercise.description.asString(),
                style = MaterialTheme.typography.body1
            )
        }
    }
}
