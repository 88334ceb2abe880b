/*
 * Stores a reminder's training type, time and active and remove flags as a Room row, and converts
 * the row into the domain Notification.
 */
package ego.emy.eyegym.feature.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType

@Entity
data class NotificationEntry(
    val trainingType: String,
    val hour: Int,
    val minute: Int,
    val isActive: Boolean,
    val isRemove: Boolean,

    @PrimaryKey(autoGenerate = true)
    val id: Long? = null
) {
    /**
     * Only trainingType is transformed, through TrainingType.get; a null id means Room has not yet
     * assigned a key on insert.
     */
    fun toNotification(): Notification{
        return Notification(
            hour = this.hour,
            minute = this.minute,
            trainingType = TrainingType.get(trainingType),
            isActive = isActive,
            isRemove = isRemove,
            id = id
        )
    }
}
