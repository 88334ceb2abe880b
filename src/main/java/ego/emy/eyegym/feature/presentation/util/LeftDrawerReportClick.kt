/*
 * Function object that passes each call on to the report callback.
 */
package ego.emy.eyegym.feature.presentation.util

internal class LeftDrawerReportClick(
  private val getReport: () -> Unit,
) : Function0<Unit> {
  override operator fun invoke() {
    getReport()
  }
}
