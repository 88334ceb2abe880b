package ego.emy.eyegym.feature.presentation.screen.setting.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrightnessAuto
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ego.emy.eyegym.R

/**
 * A Composable function that represents a section containing settings for sound, vibration, and dark mode.
 *
 * @param soundOn Defines if the sound is on or off
 * @param vibrateOn Defines if the vibrate is on or off
 * @param darkMode Defines if the darkMode is on or off, or automatic when null
 * @param onSoundChange Callback function to handle sound change state
 * @param onVibrateChange Callback function to handle vibrate state
 * @param onDarkModeChange Callback function to handle darkMode state: true, false or null
 * @param modifier Modifier to be applied to the overall layout
 */
@Composable
fun CheckBoxSection(
    soundOn: Boolean,
    vibrateOn: Boolean,
    darkMode: Boolean?,
    onSoundChange: (Boolean) -> Unit,
    onVibrateChange: (Boolean) -> Unit,
    onDarkModeChange: (Boolean?) -> Unit,
    modifier: Modifier = Modifier
) {
    // BottomEnd keeps the column in the bottom-right corner of the area the modifier gives, and
    // End lines up the rows' right edges.
    Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The sound icon follows soundOn and switches between on and off. The vibration icon
            // below stays the same in both states.
            DefaultCheckBox(
                icon = if (soundOn) Icons.Default.VolumeUp
                else Icons.Default.VolumeOff,
                text = stringResource(R.string.sound),
                checked = soundOn,
                onCheckedChange = onSoundChange
            )
            Spacer(Modifier.height(24.dp))
            DefaultCheckBox(
                icon = Icons.Default.Vibration,
                text = stringResource(R.string.vibration),
                checked = vibrateOn,
                onCheckedChange = onVibrateChange
            )
            Spacer(Modifier.height(24.dp))
            // onDarkModeChange takes a Boolean?, so the callback reports on, off and automatic (null).
            TriStateCheckBox(
                icon = when(darkMode){
                    // Matching null, true and false covers every Boolean? value, so this when
                    // needs no else branch.
                    null -> Icons.Default.BrightnessAuto
                    true -> Icons.Default.DarkMode
                    false -> Icons.Default.LightMode
                },
                text = stringResource(R.string.dark_mode),
                selected = darkMode,
                onSelect = onDarkModeChange
            )
        }
    }
}
