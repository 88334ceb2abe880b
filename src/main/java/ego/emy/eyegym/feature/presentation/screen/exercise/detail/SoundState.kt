/*
 * Two sound cues, next and end; each instance equals only itself.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail

/**
 * Sound player states
 */
sealed class SoundState {
    class SoundNext : SoundState()
    class SoundEnd : SoundState()
}
