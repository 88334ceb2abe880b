package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// List item content showing the privacy policy section; the click handler is remembered per callback.
internal fun LeftDrawerPrivacyItem(
  getPrivacyPolicy: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
  val onClick = remember(getPrivacyPolicy) {
    // Rebuilt only when getPrivacyPolicy changes, so recompositions hand PrivacyPolicySection the
    // same handler instance.
    LeftDrawerPrivacyClick(getPrivacyPolicy)
  }
  PrivacyPolicySection(
    onClick = onClick,
  )
}
