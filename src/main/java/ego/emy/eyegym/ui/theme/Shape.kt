/*
 * Sets up the corner shapes for MaterialTheme, along with standalone corner radii.
 */
package ego.emy.eyegym.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(10.dp),
    medium = RoundedCornerShape(20.dp),
    large = RoundedCornerShape(topEnd = 26.dp,
        bottomEnd = 26.dp)
)
/**
 * These repeat the radii above but are separate values, so changing one does not change Shapes.
 */
val LargeCornerSize = 26.dp
val MediumCornerSize = 20.dp
val SmallCornerSize = 10.dp
