@file:JvmName("SettingScreenStateKt")

package ego.emy.eyegym.feature.presentation.screen.setting

/**
 * A const String, so it is inlined at compile time wherever it is used.
 */
const val SETTING = "setting"
