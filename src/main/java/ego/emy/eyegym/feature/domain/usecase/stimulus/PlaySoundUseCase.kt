/*
 * Plays short audio cues for an exercise. It builds two players once per instance from raw
 * resources and reuses them, and each call starts the player that matches the given sound state.
 */
package ego.emy.eyegym.feature.domain.usecase.stimulus

import android.app.Application
import android.media.MediaPlayer
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.SoundState

class PlaySoundUseCase(application: Application) {

    private val soundEnd = MediaPlayer.create(application, R.raw.end)
    private val soundNext = MediaPlayer.create(application, R.raw.next)

    operator fun invoke(soundState: SoundState) {
        // Any other sound state plays nothing.
        when (soundState) {
            is SoundState.SoundEnd -> soundEnd.start()
            is SoundState.SoundNext -> soundNext.start()
            else -> {}
        }
    }
}
