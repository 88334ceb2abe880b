package ego.emy.eyegym.util.services

/**
 * Fixed ids, so every run reuses one channel and one notification slot.
 */
private const val CHANNEL_ID = "reset_alarms"
private const val NOTIFICATION_ID = 45
