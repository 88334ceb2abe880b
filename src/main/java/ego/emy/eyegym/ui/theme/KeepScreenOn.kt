/*
 * Keeps the display awake while a composable stays in the composition. It sets the window's
 * keep-screen-on flag when it enters and clears the flag when it is disposed, and it finds the
 * window by unwrapping the context down to its Activity.
 */
package ego.emy.eyegym.ui.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun KeepScreenOn(){
    val context = LocalContext.current
    // The Unit key runs the effect once for each entry into the composition, so recomposition does
    // not add the flag again.
    DisposableEffect(Unit) {
        val window = context.findActivity()?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity appears, and returns null if the chain ends
 * first; the caller then leaves the flag alone.
 */
internal fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
