/*
 * Stores user settings in the Room settings table and maps them to the domain Settings model.
 */
package ego.emy.eyegym.feature.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ego.emy.eyegym.feature.domain.model.Settings

/**
 * An entry built without an explicit id gets key 0, so all such entries share one row.
 */
@Entity(tableName = "settings")
data class SettingsEntry(
    val isSoundOn: Boolean = true,
    val isVibrateOn: Boolean = true,
    val isDarkModeOn: Boolean? = null,
    @PrimaryKey
    val id: Int = 0,
) {
    fun toSetting(): Settings {
        return Settings(
            isSoundOn = this.isSoundOn,
            isVibrateOn = this.isVibrateOn,
            isDarkModeOn = this.isDarkModeOn
        )
    }
}
