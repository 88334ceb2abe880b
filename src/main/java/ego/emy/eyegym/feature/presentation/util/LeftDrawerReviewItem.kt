package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// List item content showing the review section; the click handler is remembered per callback.
internal fun LeftDrawerReviewItem(
  getGPlayReview: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
  val onClick = remember(getGPlayReview) {
    // Rebuilt only when getGPlayReview changes; otherwise recompositions reuse the same handler
    // instance.
    LeftDrawerReviewClick(getGPlayReview)
  }
  ReviewSection(
    onClick = onClick,
  )
}
