package ego.emy.eyegym.util.services

/**
 * Fixed ids, so every run reuses one channel and one notification slot.
 */
internal const val CHANNEL_ID = "reset_alarms"
internal const val NOTIFICATION_ID = 45
