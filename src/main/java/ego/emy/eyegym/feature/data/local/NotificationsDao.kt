/*
 * Room access to stored notifications. It offers a Flow that re-emits the whole table on each
 * change, a lookup by id, deletion by entity, and insert-or-replace that returns the new row id.
 */
package ego.emy.eyegym.feature.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ego.emy.eyegym.feature.data.local.entity.NotificationEntry
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationsDao {
    @Query("SELECT * FROM NotificationEntry")
    fun getNotifications(): Flow<List<NotificationEntry>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM NotificationEntry WHERE id = :id")
    suspend fun getNotificationById(id: Long): NotificationEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotification(notification: NotificationEntry): Long

    /**
     * Matches the row to remove by the entity's primary key, and does nothing if none matches.
     */
    @Delete
    suspend fun deleteNotification(notification: NotificationEntry)
}
