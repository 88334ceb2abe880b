/*
 * Function object that passes each call on to the review callback.
 */
package ego.emy.eyegym.feature.presentation.util

internal class LeftDrawerReviewClick(
  private val getGPlayReview: () -> Unit,
) : Function0<Unit> {
  override operator fun invoke() {
    getGPlayReview()
  }
}
