/*
 * Renders a scrollable list of notifications on the settings screen, one row per entry with the
 * training type's title, its time and a delete icon. SettingNotificationList hands each element,
 * together with the same removal callback, to NotifyItem. Tapping a row's icon passes that
 * Notification back through the callback. Removing it and supplying the updated list is left to
 * the caller, since nothing here keeps state.
 */
package ego.emy.eyegym.feature.presentation.screen.setting.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.ui.theme.spacing

@Composable
fun SettingNotificationList(
    modifier: Modifier = Modifier,
    notifications: List<Notification>,
    removeNotification: (Notification) -> Unit
) {
    LazyColumn(modifier = modifier) {
        // Rows are built by index with no key, so after a removal the remaining rows are matched
        // to items by their position.
        items(notifications.size) {
        NotifyItem(
            notification = notifications[it],
            removeNotification = removeNotification
        )
        }
    }
}

@Composable
fun NotifyItem(
    notification: Notification,
    removeNotification: (Notification) -> Unit
) {
    // The weights 0.6, 0.25 and 0.15 add up to 1, so the title, time and icon share the padded row
    // width in that ratio.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(notification.trainingType.titleRes),
            modifier = Modifier
                .weight(0.6f)
                .padding(horizontal = MaterialTheme.spacing.medium),
            style = MaterialTheme.typography.h5
        )
        // Single-digit minutes get a leading zero
        val minute = if (notification.minute > 9) {
            notification.minute.toString()
        } else {
            "0" + notification.minute
        }
        // Only the minute is padded, so hour 7 with minute 5 reads "7:05", and minute 12 reads
        // "7:12".
        Text(
            text = "${notification.hour}:${minute}",
            modifier = Modifier.weight(0.25f),
            style = MaterialTheme.typography.h5
        )
        // Clipping comes before clickable, so the click ripple is drawn inside the circle.
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.remove_notify),
            modifier = Modifier
                .weight(0.15f)
                .size(MaterialTheme.spacing.large)
                .clip(CircleShape)
                .clickable { removeNotification(notification) }
        )
    }

}
