package ego.emy.eyegym.feature.presentation.screen.setting.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

/**
 * It is a composable function takes an icon, a label, a selection state, a selection callback, and
 * a modifier
 *
 * @param icon The icon to be displayed
 * @param text The text to be displayed
 * @param selected A boolean value or null if indeterminate
 * @param onSelect Called with the new selection, cycling true -> false -> null -> true
 * @param modifier The modifier applied to the row
 */
@Composable
fun TriStateCheckBox(
    icon: ImageVector,
    text: String,
    selected: Boolean?,
    onSelect: (select: Boolean?) -> Unit,
    modifier: Modifier = Modifier
) {
    val state = remember { mutableStateOf(ToggleableState.Indeterminate) }
    // This runs on every recomposition, so the caller's `selected` value always overrides the
    // local state, including the initial Indeterminate and any value set by a click.
    state.value =
        when (selected) {
            null -> ToggleableState.Indeterminate
            true -> ToggleableState.On
            false -> ToggleableState.Off
        }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label text also serves as the icon's content description.
        Icon(icon, text)
        Spacer(Modifier.width(16.dp))
        Text(text = text, style = MaterialTheme.typography.h5)
        Spacer(Modifier.width(16.dp))
        // The click lambda is remembered and is rebuilt only when onSelect or the state holder
        // changes.
        TriStateCheckbox(
            state = state.value,
            onClick = remember(state, onSelect) {
                {
                    // The state is read when the click happens, not when the lambda is built. The
                    // cycle is On to Off, Off to Indeterminate, and Indeterminate to On, and the
                    // new value is passed to onSelect.
                    when (state.value) {
                        ToggleableState.On -> {
                            state.value = ToggleableState.Off
                            onSelect(false)
                        }
                        ToggleableState.Off -> {
                            state.value = ToggleableState.Indeterminate
                            onSelect(null)
                        }
                        ToggleableState.Indeterminate -> {
                            state.value = ToggleableState.On
                            onSelect(true)
                        }
                    }
                }
            }
        )
    }
}
