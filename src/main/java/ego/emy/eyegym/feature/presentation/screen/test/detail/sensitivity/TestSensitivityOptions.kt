/*
 * Holds the five sensitivity-test questions and looks one up by the test's progress value. Each
 * question has four image choices, the correct image or images among them, and an instruction. The
 * progress keys run from 0 to 1 in steps of 0.25.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity

import ego.emy.eyegym.R
import ego.emy.eyegym.ui.theme.UiText

/**
 * The 0.75 question lists two right answers, so rightAnswer is a list rather than a single image.
 */
class TestSensitivityOptions {
    // Keyed by test progress, one entry per question
    private val options: Map<Float, TestSensitivityUiOptions> =
        mapOf(
            0f to
                    TestSensitivityUiOptions(
                        optionalImg = listOf(R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4),
                        rightAnswer = listOf(R.drawable.t1),
                        descriptionText = UiText.StringResource(R.string.pick_the_darkest),
                    ),
            0.25f to
                    TestSensitivityUiOptions(
                        optionalImg = listOf(R.drawable.t5, R.drawable.t6, R.drawable.t7, R.drawable.t8),
                        rightAnswer = listOf(R.drawable.t5),
                        descriptionText = UiText.StringResource(R.string.pick_the_most_colorful),
                    ),
            0.5f to
                    TestSensitivityUiOptions(
                        optionalImg = listOf(R.drawable.t9, R.drawable.t10, R.drawable.t11, R.drawable.t12),
                        rightAnswer = listOf(R.drawable.t11),
                        descriptionText = UiText.StringResource(R.string.pick_the_lightest),
                    ),
            0.75f to
                    TestSensitivityUiOptions(
                        optionalImg = listOf(
                            R.drawable.t13,
                            R.drawable.t14,
                            R.drawable.t15,
                            R.drawable.t16
                        ),
                        rightAnswer = listOf(R.drawable.t13, R.drawable.t16),
                        descriptionText = UiText.StringResource(R.string.pick_two_of_the_same),
                    ),
            1f to
                    TestSensitivityUiOptions(
                        optionalImg = listOf(
                            R.drawable.t17,
                            R.drawable.t18,
                            R.drawable.t19,
                            R.drawable.t20
                        ),
                        rightAnswer = listOf(R.drawable.t20),
                        descriptionText = UiText.StringResource(R.string.pick_the_darkest),
                    ),
        )
    /**
     * This gives 4, since five questions leave four gaps of 0.25 between keys 0 and 1.
     */
    val totalTestQuestCount = options.size - 1

    operator fun get(progress: Float): TestSensitivityUiOptions {
        // The lookup needs an exact key. Multiples of 0.25 are exact in Float, but any other
        // value, such as 0.3f, throws IllegalArgumentException.
        return options[progress]?: throw IllegalArgumentException("wrong progress $progress")
    }
}
