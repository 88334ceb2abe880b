/*
 * Supplies the fixed catalogue of exercises, pairing every ExerciseName with an icon, a category
 * label and the class of the action flow that runs it. The list is rebuilt from literals on each
 * call and nothing is stored, so repeated calls return equal contents in the same order. The first
 * thirteen items form the training group, and the last two form the eye-closing test group; icon
 * and label tell the two groups apart.
 */
package ego.emy.eyegym.feature.data.repository.exercise

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.VisibilityOff

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.model.ExerciseItem
import ego.emy.eyegym.feature.domain.repository.ExerciseRepository
import ego.emy.eyegym.ui.theme.UiText

/**
 * It has no constructor parameters or fields and only implements the ExerciseRepository contract,
 * so every instance behaves the same.
 */
class ExerciseRepositoryImpl : ExerciseRepository {
    /**
     * Returns 15 items, one for each ExerciseName object, each listed once. Callers receive them
     * in this order: Horizontal, Vertical, DiagonalDown, DiagonalUp, OvalCw, OvalCcw, Snake,
     * RectCw, RectCcw, OnNose, Blinking, Focus, Palming, then CloseLeftEye before CloseRightEye.
     * Items 1 to 13 use the FitnessCenter icon with R.string.exercises, and items 14 and 15 use
     * VisibilityOff with R.string.test. Flow types are passed as Class references, not instances.
     * A new ExerciseName object needs its own branch in ExerciseName.get and its own entry here
     * before it appears in this list.
     */
    override fun getExercises(): List<ExerciseItem> = listOf(
        ExerciseItem(
            ExerciseName.Horizontal,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            HorizontalExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.Vertical,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            VerticalExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.DiagonalDown,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            DiagonalDownExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.DiagonalUp,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            DiagonalUpExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.OvalCw,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            OvalCwExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.OvalCcw,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            OvalCcwExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.Snake,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            SnakeExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.RectCw,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            RectCwExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.RectCcw,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            RectCcwExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.OnNose,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            OnNoseExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.Blinking,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            BlinkingExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.Focus,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            FocusExerciseActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.Palming,
            Icons.Default.FitnessCenter,
            UiText.StringResource(R.string.exercises),
            PalmingExerciseActionFlow::class.java
        ),

        ExerciseItem(
            ExerciseName.CloseLeftEye,
            Icons.Default.VisibilityOff,
            UiText.StringResource(R.string.test),
            CloseLeftEyeActionFlow::class.java
        ),
        ExerciseItem(
            ExerciseName.CloseRightEye,
            Icons.Default.VisibilityOff,
            UiText.StringResource(R.string.test),
            CloseRightEyeActionFlow::class.java
        )
    )
}
