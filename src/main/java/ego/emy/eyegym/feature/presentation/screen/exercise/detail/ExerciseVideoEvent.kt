/*
 * Video commands: pause, or play with a flag for repeating the clip.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail

/**
 * Video events
 */
sealed class ExerciseVideoEvent {
    object Pause: ExerciseVideoEvent()
    class Play(val isRepeat: Boolean = false): ExerciseVideoEvent()
}
