/*
 * Function object that passes each call on to the privacy policy callback.
 */
package ego.emy.eyegym.feature.presentation.util

internal class LeftDrawerPrivacyClick(
  private val getPrivacyPolicy: () -> Unit,
) : Function0<Unit> {
  override operator fun invoke() {
    getPrivacyPolicy()
  }
}
