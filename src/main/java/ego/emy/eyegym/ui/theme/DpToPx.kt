/*
 * Converts between pixels and dp using the system-wide display density from Resources.getSystem(),
 * not any activity's own configuration.
 */
package ego.emy.eyegym.ui.theme

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

fun Int.pxToDp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    val density = metrics.density
    // An Int divided by a Float density gives a Float, which is then truncated, so 100 px at
    // density 2.625 is 38.09 and is returned as 38.
    return (this / density).toInt()
}

fun Dp.dpToPx(): Float {
    val metrics = Resources.getSystem().displayMetrics
    val density = metrics.density
    return this.value * density
}
