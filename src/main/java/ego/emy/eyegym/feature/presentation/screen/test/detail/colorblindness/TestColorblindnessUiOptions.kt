/*
 * Holds one question: image resource ids to choose from, the correct one, and the prompt text.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness

import ego.emy.eyegym.ui.theme.UiText

data class TestColorblindnessUiOptions(
    val optionalImg: List<Int>,
    val rightAnswer: Int,
    val descriptionText: UiText,
)
