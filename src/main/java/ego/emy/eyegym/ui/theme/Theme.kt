/*
 * Builds the app's Material theme. It picks the dark or light palette from the flag, then wraps
 * the content in MaterialTheme together with this package's Typography and Shapes.
 */
package ego.emy.eyegym.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Dark mode uses a purple primary on a grey background and surface, with light purple text on top.
 */
private val DarkColorPalette = darkColors(
    primary = Purple10,
    primaryVariant = Yellow,
    secondary = Pink,
    background = Grey,
    surface = Grey,
    onPrimary = Purple60,
    onSecondary = Purple50,
    onBackground = Purple60,
    onSurface = Purple60

)

/**
 * Light mode swaps the roles: yellow primary, purple primaryVariant, light purple background and
 * surface, and grey text.
 */
private val LightColorPalette = lightColors(
    primary = Yellow,
    primaryVariant = Purple10,
    secondary = Pink,
    background = Purple60,
    surface = Purple50,
    onPrimary = Grey,
    onSecondary = Purple60,
    onBackground = Grey,
    onSurface = Grey

)

@Composable
fun EyeGum2Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }
    val spacing = Spacing()
    CompositionLocalProvider(
        LocalSpacing provides spacing
    ) {
    }
    // The content is passed straight through, so everything it composes reads these colours,
    // Typography and Shapes from MaterialTheme.
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
