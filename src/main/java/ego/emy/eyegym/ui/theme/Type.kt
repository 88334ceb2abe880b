/*
 * Defines text styles for four Material typography slots; any slot not passed to Typography keeps
 * Material's default style.
 */
package ego.emy.eyegym.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Set of Material typography styles to start with
private val body1Style = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default

)

private val buttonStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.W500,
    fontFamily = FontFamily.Default
)

private val captionStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default

)

/**
 * This style sets no fontFamily, so h4 uses TextStyle's default family, and it adds 0.25 sp of
 * letter spacing.
 */
private val h4Style = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.25.sp

)

/**
 * Used by EyeGum2Theme, so MaterialTheme.typography.h4, body1, button and caption return these
 * styles.
 */
val Typography = Typography(
    h4 = h4Style,
    body1 = body1Style,
    button = buttonStyle,
    caption = captionStyle
)
