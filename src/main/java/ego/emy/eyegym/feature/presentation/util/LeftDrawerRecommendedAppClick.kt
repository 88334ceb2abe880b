/*
 * Function object that passes each received string unchanged to the recommended-app callback.
 */
package ego.emy.eyegym.feature.presentation.util

internal class LeftDrawerRecommendedAppClick(
  private val goToRecommendedApp: (String) -> Unit,
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    goToRecommendedApp(it)
  }
}
