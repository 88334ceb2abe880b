/*
 * Holds a spacing scale in a composition local and exposes it as MaterialTheme.spacing.
 */
package ego.emy.eyegym.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 50.dp,
    val extraLarge: Dp = 64.dp,
)

/**
 * Without an enclosing provider, reads get this default Spacing() instance.
 */
val LocalSpacing = compositionLocalOf { Spacing() }

/**
 * The getter is composable because a composition local can only be read during composition.
 */
val MaterialTheme.spacing: Spacing
    @Composable
    get() = LocalSpacing.current
