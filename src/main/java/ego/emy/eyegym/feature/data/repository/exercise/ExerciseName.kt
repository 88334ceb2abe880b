/*
 * Defines the closed set of exercise identities, each tied to one string resource id, and a lookup
 * that turns a stored id back into its matching object, rejecting anything else.
 */
package ego.emy.eyegym.feature.data.repository.exercise

import androidx.annotation.StringRes
import ego.emy.eyegym.R

/**
 * Only the fifteen objects below can exist, because the class is sealed and its constructor is
 * private, so a when over ExerciseName needs no else branch.
 */
sealed class ExerciseName private constructor(
    @StringRes val nameResId: Int
) {
    object Horizontal : ExerciseName(R.string.horizontal)
    object Vertical : ExerciseName(R.string.vertical)
    object Palming : ExerciseName(R.string.palming)
    object OnNose : ExerciseName(R.string.on_nose)
    object DiagonalUp : ExerciseName(R.string.inverse_diagonal)
    object DiagonalDown : ExerciseName(R.string.diagonal)
    object OvalCw : ExerciseName(R.string.oval)
    object OvalCcw : ExerciseName(R.string.oval_reverse)
    object RectCw : ExerciseName(R.string.square)
    object RectCcw : ExerciseName(R.string.reverse_square)

    object Blinking : ExerciseName(R.string.blinking)

    object Snake : ExerciseName(R.string.snake)

    object Focus : ExerciseName(R.string.focus)

    object CloseRightEye : ExerciseName(R.string.close_right_eye)
    object CloseLeftEye : ExerciseName(R.string.close_left_eye)

    companion object {
        /**
         * Called with indexing syntax, ExerciseName[id]. It compares the id with each object's
         * nameResId in order and returns the first match. A null or unknown id, such as 123,
         * throws IllegalArgumentException with the message "Wrong Exercise name 123".
         */
        operator fun get(@StringRes nameResId: Int?): ExerciseName = when (nameResId) {
            Horizontal.nameResId -> Horizontal
            Vertical.nameResId -> Vertical
            Palming.nameResId -> Palming
            OnNose.nameResId -> OnNose
            DiagonalUp.nameResId -> DiagonalUp
            DiagonalDown.nameResId -> DiagonalDown
            OvalCw.nameResId -> OvalCw
            OvalCcw.nameResId -> OvalCcw
            RectCw.nameResId -> RectCw
            RectCcw.nameResId -> RectCcw
            Blinking.nameResId -> Blinking
            Snake.nameResId -> Snake
            Focus.nameResId -> Focus
            CloseRightEye.nameResId -> CloseRightEye
            CloseLeftEye.nameResId -> CloseLeftEye
            else -> throw IllegalArgumentException("Wrong $EXERCISE name $nameResId")
        }
    }
}

/**
 * This top-level constant supplies the word used in the lookup's error message.
 */
const val EXERCISE = "Exercise"
