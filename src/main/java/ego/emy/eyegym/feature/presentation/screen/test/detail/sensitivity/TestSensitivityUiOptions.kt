/*
 * One question's drawable choices, the correct drawables among them, and its instruction text.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity

import ego.emy.eyegym.ui.theme.UiText

data class TestSensitivityUiOptions(
    val optionalImg: List<Int>,
    val rightAnswer: List<Int>,
    val descriptionText: UiText
)
