/*
 * Sound, vibration and dark-mode preferences, where dark mode may be null.
 */
package ego.emy.eyegym.feature.domain.model

import ego.emy.eyegym.feature.data.local.entity.SettingsEntry

data class Settings(
    val isSoundOn: Boolean,
    val isVibrateOn: Boolean,
    val isDarkModeOn: Boolean?
) {
    /**
     * Always writes id 0, so every entry built here has the same id.
     */
    fun toSettingsEntry() = SettingsEntry(
        isSoundOn = this.isSoundOn,
        isVibrateOn = this.isVibrateOn,
        isDarkModeOn = this.isDarkModeOn,
        id = 0,
    )
}
