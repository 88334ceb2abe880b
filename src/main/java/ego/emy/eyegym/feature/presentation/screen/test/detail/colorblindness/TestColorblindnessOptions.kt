/*
 * Builds one randomized round of the colorblindness test as a list of question option sets. Only
 * images with a non-null number can become questions; any image, with or without a number, can
 * appear as a distractor. Each question pairs its correct image with three other distinct images
 * in shuffled order, and formats the image's number into the prompt text.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness

import ego.emy.eyegym.R
import ego.emy.eyegym.ui.theme.UiText

class TestColorblindnessOptions {

    val totalTestQuestCount = 5

    /**
     * Entries mapped to null never become a question and only appear as distractors. Seven entries
     * carry a number, so a round can hold five questions.
     */
    private val optionsImg2RightAnswer: Map<Int, Int?> = mapOf(
        R.drawable.c0 to 12,
        R.drawable.c1 to null,
        R.drawable.c2 to null,
        R.drawable.c3 to null,
        R.drawable.c4 to null,
        R.drawable.c5 to null,
        R.drawable.c6 to null,
        R.drawable.c7 to 9,
        R.drawable.c8 to 8,
        R.drawable.c9 to 7,
        R.drawable.c10 to 13,
        R.drawable.c11 to 16,
        R.drawable.c12 to 10,
    )

    fun getRandom(): ArrayList<TestColorblindnessUiOptions> {
        val resultScreenOptions = ArrayList<TestColorblindnessUiOptions>()
        // The numbered entries are shuffled and the first five kept, so both the choice and the
        // order of questions change between calls.
        val rightOption = optionsImg2RightAnswer.filterValues { it != null }
            .map { it.key to it.value!! }.shuffled().take(totalTestQuestCount).toMap()

        rightOption.forEach { option ->
            val otherOptions = optionsImg2RightAnswer.filterKeys {
                option.key != it
            }.keys.toList().shuffled().take(3)
            val list = mutableListOf(option.key)
            list.addAll(otherOptions)
            // Shuffling moves the correct image out of the first slot.
            list.shuffle()
            resultScreenOptions.add(
                TestColorblindnessUiOptions(
                    optionalImg = list,
                    rightAnswer = option.key,
                    descriptionText = UiText.StringResource(
                        R.string.test_color_blindness_question,
                        option.value
                    )
                )
            )
        }
        return resultScreenOptions
    }
}
