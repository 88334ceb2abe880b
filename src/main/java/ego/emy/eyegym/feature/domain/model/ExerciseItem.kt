/*
 * Pairs an exercise's name, icon and description text with the class of its ExerciseActionFlow,
 * held as a type, not an instance.
 */
package ego.emy.eyegym.feature.domain.model

import androidx.compose.ui.graphics.vector.ImageVector
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.ui.theme.UiText

class ExerciseItem(
    val exerciseName: ExerciseName,
    val icon: ImageVector,
    val description: UiText,
    val exerciseUiStateFlow: Class<out ExerciseActionFlow>
)
