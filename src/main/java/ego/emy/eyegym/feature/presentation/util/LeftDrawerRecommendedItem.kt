package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ego.emy.eyegym.feature.domain.model.RecommendedApp

// List item content showing the recommended app; the click handler is remembered per callback.
internal fun LeftDrawerRecommendedItem(
  recommendedApp: RecommendedApp,
  goToRecommendedApp: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
  val onClick = remember(goToRecommendedApp) {
    // Keyed on the callback, so a new handler is built only when goToRecommendedApp changes, not
    // on every recomposition.
    LeftDrawerRecommendedAppClick(goToRecommendedApp)
  }
  RecommendedAppSection(
    recommendedApp = recommendedApp,
    onClick = onClick,
  )
}
