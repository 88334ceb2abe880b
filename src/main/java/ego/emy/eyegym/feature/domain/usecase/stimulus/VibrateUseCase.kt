/*
 * Maps a VibrateState to a pulse length and plays that pulse once on the device vibrator, choosing
 * the call by platform level.
 */
package ego.emy.eyegym.feature.domain.usecase.stimulus

import android.app.Application
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.VibrateState

class VibrateUseCase(application: Application) {
    /**
     * Looked up once, at construction; it is null when there is no vibrator service, and then
     * every call does nothing.
     */
    private val vibrator = ContextCompat.getSystemService(application, Vibrator::class.java)

    /**
     * A short pulse for the next step, a longer one for the end.
     */
    operator fun invoke(vibrateState: VibrateState) {
        // The when expression must cover every VibrateState subtype, so adding one will not
        // compile until it gets a length.
        val millis = when (vibrateState) {
            is VibrateState.VibrateNext -> NEXT_MILLIS
            is VibrateState.VibrateEnd -> END_MILLIS
        }
        // VibrationEffect exists from API 26 (O); older devices use the deprecated millisecond
        // overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(millis)
        }
    }

    private companion object {
        const val NEXT_MILLIS = 100L
        const val END_MILLIS = 500L
    }
}
