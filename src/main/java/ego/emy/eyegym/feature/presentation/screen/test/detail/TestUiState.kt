/*
 * Screen state for a test: title, prompt, eye phase and progress fraction.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail

data class TestUiState(
    val titleText: String,
    val descriptionText: String,
    var hasNextEye: Boolean = true,
    val progress: Float = 0f
)
