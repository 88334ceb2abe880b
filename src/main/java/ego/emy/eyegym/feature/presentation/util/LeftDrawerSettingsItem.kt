package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// List item content showing the drawer's settings section.
internal fun LeftDrawerSettingsItem(
  onSoundChange: (Boolean) -> Unit,
  onVibrateChange: (Boolean) -> Unit,
  onDarkModeChange: (Boolean?) -> Unit,
  soundOn: Boolean,
  vibrateOn: Boolean,
  isDarkMode: Boolean?,
): @Composable LazyItemScope.() -> Unit = {
  SettingsSection(
    onSoundChange = onSoundChange,
    onVibrateChange = onVibrateChange,
    onDarkModeChange = onDarkModeChange,
    soundOn = soundOn,
    vibrateOn = vibrateOn,
    isDarkMode = isDarkMode,
  )
}
