/*
 * A reminder time and training type with active and removal flags, which can be converted to the
 * stored NotificationEntry.
 */
package ego.emy.eyegym.feature.domain.model

import ego.emy.eyegym.feature.data.local.entity.NotificationEntry
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType

data class Notification(
    val hour: Int,
    val minute: Int,
    val trainingType: TrainingType,
    val isActive: Boolean = true,
    val isRemove: Boolean = false,
    val id: Long? = null
) {
    /**
     * The training type is stored by its enum name, and a null id passes through unchanged.
     */
    fun toNotificationEntry(): NotificationEntry {
        return NotificationEntry(
            id = id,
            trainingType = this.trainingType.name,
            hour = hour,
            minute = minute,
            isActive = isActive,
            isRemove = isRemove,
        )
    }
}
