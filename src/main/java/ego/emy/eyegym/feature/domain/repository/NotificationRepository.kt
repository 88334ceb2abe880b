/*
 * Contract for stored notifications: insertion returns a Long id, lookup by id may yield null, and
 * the whole list is observed as a flow.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.domain.model.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    suspend fun insertNotification(notification: Notification): Long
    suspend fun getNotificationById(id: Long): Notification?
    fun getNotifications(): Flow<List<Notification>>
    suspend fun deleteNotification(notification: Notification)
    suspend fun removeNotification(notification: Notification)
}
