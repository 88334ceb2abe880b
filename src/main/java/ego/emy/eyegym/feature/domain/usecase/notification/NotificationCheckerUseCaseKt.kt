@file:JvmName("NotificationCheckerUseCaseKt")

package ego.emy.eyegym.feature.domain.usecase.notification

/**
 * Changing this creates a separate channel. The old channel keeps its user settings.
 */
internal const val CHANNEL_ID = "noty_eye_gum"
