/*
 * Settings screen flags: vibrate and sound default on, and dark mode starts null.
 */
package ego.emy.eyegym.feature.presentation.screen.setting

data class SettingScreenState(
    val isVibrateOn: Boolean = true,
    val isSoundOn: Boolean = true,
    val isDarkModeOn: Boolean? = null,
)

const val SETTING = "setting"
