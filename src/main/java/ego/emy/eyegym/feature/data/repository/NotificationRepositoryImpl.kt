/*
 * Bridges the domain NotificationRepository to NotificationsDao, converting each Notification to
 * an entry on writes and back on reads. getNotifications re-maps the whole list on every Flow
 * emission. removeNotification rewrites the stored entry, whereas deleteNotification hands the
 * converted entry to the DAO's delete.
 */
package ego.emy.eyegym.feature.data.repository

import ego.emy.eyegym.feature.data.local.NotificationsDao
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.repository.NotificationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationRepositoryImpl(
    private val dao: NotificationsDao
) : NotificationRepository {

    override suspend fun insertNotification(notification: Notification): Long {
        return dao.insertNotification(notification.toNotificationEntry())
    }

    // Keeps the stored entry but flags it as removed
    override suspend fun removeNotification(notification: Notification) {
        // Without an id, or when no stored entry matches it, the call does nothing.
        if (notification.id != null) {
            // The stored entry is copied rather than the argument, so its other fields keep their
            // stored values.
            val notificationToRemove = dao.getNotificationById(notification.id)
            if (notificationToRemove != null) {
                dao.insertNotification(notificationToRemove.copy(isRemove = true))
            }
        }
    }

    override suspend fun deleteNotification(notification: Notification) {
        dao.deleteNotification(notification.toNotificationEntry())
    }

    override suspend fun getNotificationById(id: Long): Notification? {
        return dao.getNotificationById(id)?.toNotification()
    }

    override fun getNotifications(): Flow<List<Notification>> {
        return dao.getNotifications().map { entries ->
            entries.map { entry ->
                entry.toNotification()
            }
        }
    }

}
