/*
 * Opaque ARGB colours (alpha FF) that Theme.kt combines into its light and dark palettes.
 */
package ego.emy.eyegym.ui.theme

import androidx.compose.ui.graphics.Color

val Grey = Color(0xFF444444)
val Purple10 = Color(0xFF5F33E1)
val Purple50 = Color(0xFFEBE4FF)
val Purple60 = Color(0xFFF3F1F8)
val Yellow = Color(0xFFFFE5A4)
val Pink = Color(0xFFF778BA)
