package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// List item content showing the report section; the click handler is remembered per callback.
internal fun LeftDrawerReportItem(
  getReport: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
  val onClick = remember(getReport) {
    // Rebuilt only when getReport changes; otherwise recompositions reuse the same handler
    // instance.
    LeftDrawerReportClick(getReport)
  }
  ReportSection(
    onClick = onClick,
  )
}
