package ego.emy.eyegym.feature.presentation.screen.training

import androidx.annotation.StringRes
import ego.emy.eyegym.R

/**
 * Represents the type of training to conduct.
 *
 * @property name Unique identifier for the training type.
 * @property titleRes Resource ID for the title of the training.
 * @property notificationId ID for the notification.
 */
sealed class TrainingType(
    open val name: String,
    @StringRes open val titleRes: Int,
    open val notificationId: Int,
) {
    /**
     * Each type needs a distinct name and notificationId; a new type also needs branches in get
     * and getOrNull.
     */
    object LongTraining : TrainingType(
        name = "long_training",
        titleRes = R.string.long_training,
        notificationId = 341,
    )

    object ShortTraining : TrainingType(
        name = "short_training",
        titleRes = R.string.short_training,
        notificationId = 342,
    )

    object WarmUpTraining : TrainingType(
        name = "warm_up",
        titleRes = R.string.warm_up,
        notificationId = 343,
    )

    companion object {
        /**
         * Throws IllegalArgumentException for any name other than the three exact, case-sensitive
         * identifiers; use getOrNull when input may be unknown.
         */
        fun get(name: String): TrainingType =
            when (name) {
                LongTraining.name -> LongTraining
                ShortTraining.name -> ShortTraining
                WarmUpTraining.name -> WarmUpTraining
                else -> throw IllegalArgumentException("Wrong training type $name")
            }

        /**
         * Null and unknown names both yield null.
         */
        fun getOrNull(name: String?): TrainingType? =
            when (name) {
                LongTraining.name -> LongTraining
                ShortTraining.name -> ShortTraining
                WarmUpTraining.name -> WarmUpTraining
                else -> null
            }
    }
}
