/*
 * Four color values, kept as strings, that are handed to theory page loading.
 */
package ego.emy.eyegym.feature.domain.repository

data class Colors(
    val primary: String,
    val onPrimary: String,
    val background: String,
    val onBackground: String,
)
