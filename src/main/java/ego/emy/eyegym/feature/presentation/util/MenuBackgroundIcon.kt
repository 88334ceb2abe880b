/*
 * Draws a decorative, semi-transparent icon filled with a diagonal gradient of theme colors
 * instead of a flat tint. The brush is remembered per size and palette, and a draw modifier paints
 * it over the icon inside an offscreen layer, so only the icon's shape takes the gradient.
 */
package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ego.emy.eyegym.ui.theme.dpToPx

@Composable
fun MenuBackgroundIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    size: Dp,
    offset: Offset,
    alpha: Float = 0.5f,
) {
    // Stops are fractions along the gradient: before 0.03 it is flat background, past 0.7 it stays
    // primaryVariant, and colors blend between stops.
    val colorStops = arrayOf(
        0.03f to MaterialTheme.colors.background,
        0.1f to MaterialTheme.colors.surface,
        0.2f to MaterialTheme.colors.primary,
        0.4f to MaterialTheme.colors.secondary,
        0.7f to MaterialTheme.colors.primaryVariant,
    )
    // Rebuilt when the size or the theme colors change.
    val screenBrush = remember(size, MaterialTheme.colors) {
        // The end point uses the converted size on both axes, so the gradient runs corner to
        // corner along the icon's diagonal.
        Brush.linearGradient(
            colorStops = *colorStops,
            start = Offset(0f, 0f),
            end = Offset(size.dpToPx(), size.dpToPx()),
        )
    }
    // Offset components are read as dp, so Offset(10f, -4f) shifts the icon 10.dp right and 4.dp
    // up.
    val modifierEx = modifier
        .offset(x = offset.x.dp, y = offset.y.dp)
        .size(size = size)
        .alpha(alpha)
        // Draw into an offscreen layer so the SrcAtop gradient only covers the icon's pixels
        .graphicsLayer(alpha = 0.99f)
        .drawWithCache {
            onDrawWithContent {
                // Content is drawn first because SrcAtop keeps the destination's alpha, so the
                // gradient only lands on pixels the icon already drew.
                drawContent()
                drawRect(
                    brush = screenBrush,
                    blendMode = BlendMode.SrcAtop,
                )
            }
        }
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifierEx,
    )
}
