package ego.emy.eyegym.feature.presentation.screen.exercise.detail

/**
 * Exercise state, basic
 *
 * - Preview
 * - Fulfillment
 * - Complete: [Complete.hasNext] tells whether another exercise follows
 * - Test
 */
sealed class ExerciseState {
    object Preview : ExerciseState()
    object Fulfillment : ExerciseState()
    /**
     * Mutable hasNext; instances compare by identity, so equal values still differ.
     */
    class Complete(var hasNext: Boolean = false) : ExerciseState()
    object Test : ExerciseState()
}
