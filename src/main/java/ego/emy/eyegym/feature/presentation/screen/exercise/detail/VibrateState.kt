/*
 * Two vibration cues, next and end; each instance equals only itself.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail

/**
 * Vibration player states
 */
sealed class VibrateState {
    class VibrateNext : VibrateState()
    class VibrateEnd : VibrateState()
}
