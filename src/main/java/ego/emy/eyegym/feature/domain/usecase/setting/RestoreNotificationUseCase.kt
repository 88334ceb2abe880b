/*
 * Restores a notification that was marked removed. On the IO dispatcher it looks up the stored
 * record by id, saves a copy with the removed flag cleared, and then asks the boot receiver to
 * refresh alarms.
 */
package ego.emy.eyegym.feature.domain.usecase.setting

import android.app.Application
import ego.emy.eyegym.feature.domain.repository.NotificationRepository
import ego.emy.eyegym.util.receivers.NotifyAlarmBootReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreNotificationUseCase(
    private val notificationRepository: NotificationRepository,
    private val application: Application
) {
    suspend operator fun invoke(notificationId: Long): Unit = withContext(Dispatchers.IO) {
        // An unknown id gives null, so nothing is written and alarms are not refreshed.
        notificationRepository.getNotificationById(notificationId)?.let {
            // Clear the deleted flag and store the notification again
            notificationRepository.insertNotification(notification = it.copy(isRemove = false))
            // This runs only after the insert has returned.
            NotifyAlarmBootReceiver.refreshAlarms(application = application)
        }
    }
}
