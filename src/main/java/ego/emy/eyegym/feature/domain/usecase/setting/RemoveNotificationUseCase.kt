/*
 * Removes a reminder in two steps: first the repository update, then cancelling the daily alarm
 * that AddNotificationUseCase set for it.
 */
package ego.emy.eyegym.feature.domain.usecase.setting

import android.app.AlarmManager
import android.app.Application
import androidx.core.content.ContextCompat
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.repository.NotificationRepository

class RemoveNotificationUseCase(
    private val notificationRepository: NotificationRepository,
    private val app: Application
) {
    /**
     * Flags the reminder removed, so that it can still be restored, and cancels its alarm.
     */
    suspend operator fun invoke(notification: Notification) {
        notificationRepository.removeNotification(notification)
        // alarmIntent rebuilds the PendingIntent with the same receiver and with the id as request
        // code, and AlarmManager matches on those while ignoring extras, so null settings still
        // match. With no id, or with no alarm service, nothing is cancelled.
        AddNotificationUseCase.alarmIntent(app, notification, null)?.let { alarmIntent ->
            ContextCompat.getSystemService(app, AlarmManager::class.java)?.cancel(alarmIntent)
        }
    }
}
