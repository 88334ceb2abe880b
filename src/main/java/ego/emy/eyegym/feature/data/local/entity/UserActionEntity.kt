/*
 * Stores a user action with optional left and right eye values and a timestamp in the
 * UserActionEntry table, and maps it to the domain UserAction.
 */
package ego.emy.eyegym.feature.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ego.emy.eyegym.feature.domain.model.UserAction

@Entity(tableName = "UserActionEntry")
data class UserActionEntity(
    val type: String,
    @ColumnInfo(name = "test_name")
    val name: String,
    val leftEye: Float?,
    val rightEye: Float?,
    val timestamp: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
) {
    fun toUserAction(): UserAction {
        return UserAction(
            type = this.type,
            name = this.name,
            leftEye = this.leftEye,
            rightEye = this.rightEye,
            timestamp = this.timestamp,
            id = this.id
        )
    }
}
