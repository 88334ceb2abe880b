/*
 * Defines each eye test as a singleton holding a string resource id and theory page key, and maps
 * an id back to its test.
 */
package ego.emy.eyegym.feature.data.repository.test

import ego.emy.eyegym.R

sealed class TestName private constructor(val nameResId: Int, val theoryPage: String) {

    object Result : TestName(0, "")
    object Acuity : TestName(R.string.test_acuity, "t59")
    object Contrast : TestName(R.string.test_contrast_sensitivity, "t61")
    object Colorblindness : TestName(R.string.test_blindness, "t62")
    object Sensitivity : TestName(R.string.test_color_sensitivity, "t60")

    companion object {
        /**
         * Result has no branch, so 0, null or any other unknown id throws
         * IllegalArgumentException.
         */
        fun get(nameResId: Int?) = when (nameResId) {
            Acuity.nameResId -> Acuity
            Sensitivity.nameResId -> Sensitivity
            Contrast.nameResId -> Contrast
            Colorblindness.nameResId -> Colorblindness
            else -> throw IllegalArgumentException("Wrong Test name $nameResId")
        }
    }
}

const val TEST = "Test"
