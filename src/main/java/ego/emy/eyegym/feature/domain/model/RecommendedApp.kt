/*
 * Holds an app's display name, its icon URI as a string and its package name.
 */
package ego.emy.eyegym.feature.domain.model

data class RecommendedApp(
    val appName: String,
    val iconUri: String,
    val packageName: String
)
