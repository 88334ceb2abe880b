/*
 * Builds the settings screen: checkboxes for sound, vibration and dark mode, followed by the list
 * of scheduled training notifications, all read from a Hilt-provided SettingViewModel and changed
 * only by sending it SettingEvent values. The floating action button is registered with the host
 * scaffold once; tapping it opens a time-picker dialog whose buttons choose a training type. A
 * LaunchedEffect keyed on that choice turns it into an AddNotification event. Removing a
 * notification happens at once, and a snackbar offers an undo that sends RestoreNotification.
 */
package ego.emy.eyegym.feature.presentation.screen.setting

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.datetime.time.timepicker
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.events.SettingEvent
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.presentation.screen.setting.components.CheckBoxSection
import ego.emy.eyegym.feature.presentation.screen.setting.components.NotifyItem
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import ego.emy.eyegym.feature.presentation.util.MenuBackgroundIcon
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.ui.theme.spacing
import java.time.LocalTime
import kotlinx.coroutines.launch

/**
 * The screen does not own its scaffold: it hands its top-bar title and floating-button handler to
 * setScaffoldComponent, and uses that object's snackbar host for every message it shows.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun SettingScreen(
    setScaffoldComponent: SetScaffoldComponent,
    model: SettingViewModel = hiltViewModel()
) {

    val state = model.state

    // The dialog state is remembered, so the floating-button handler registered below calls show()
    // on the same dialog that is built in the block below it.
    val dialogState = remember { MaterialDialog() }

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // The dialog is built only on API 26 (O) and above, which matches the floating-button handler,
    // since that handler also opens the dialog only on those versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Null means no notification is waiting to be added; each of the dialog's three positive
        // buttons sets a type here.
        var trainingType by remember { mutableStateOf<TrainingType?>(null) }
        // Starts at the current time and is replaced by the picker's value, so confirming without
        // touching the picker schedules the time from when this state was first remembered.
        var trainingTime by remember { mutableStateOf(LocalTime.now()) }


        // Resetting trainingType to null after sending the event restarts this effect once more,
        // and the null check makes that run do nothing. Because the value always returns to null,
        // choosing the same type twice in a row is still a change of key, and it adds a second
        // notification.
        LaunchedEffect(trainingType) {
            if (trainingType != null) {
                model.onEvent(
                    SettingEvent.AddNotification(
                        Notification(
                            trainingTime.hour,
                            trainingTime.minute,
                            trainingType!!
                        )
                    )
                )
                trainingType = null
            }
        }
        val btnColor = MaterialTheme.colors.onSurface
        // Every button gets the same onSurface colour, read once before the buttons block.
        dialogState.build(buttons = {
            positiveButton(
                res = R.string.short_training,
                textStyle = MaterialTheme.typography.button.copy(color = btnColor),
            ) {
                trainingType = TrainingType.ShortTraining
            }
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(color = btnColor),
                res = R.string.long_training,
            ) {
                trainingType = TrainingType.LongTraining
            }
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(color = btnColor),
                res = R.string.warm_up,
            ) {
                trainingType = TrainingType.WarmUpTraining
            }
            negativeButton(
                textStyle = MaterialTheme.typography.button.copy(color = btnColor),
                res = R.string.cancel
            )
        }, content = {
            timepicker { time ->
                trainingTime = time
            }
        })
    }



    // A constant key means this runs once when the screen enters composition, not on each
    // recomposition. The click lambda captures context, dialogState and coroutineScope.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = context.getString(R.string.setting),
                floatingButtonOnClick = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager = ContextCompat.getSystemService(
                            context,
                            NotificationManager::class.java
                        )!!
                        // With notifications blocked, the picker is not shown. A snackbar appears
                        // instead, and its action opens this app's system settings page so the
                        // user can allow notifications.
                        if (notificationManager.areNotificationsEnabled()) {
                            dialogState.show()
                        } else coroutineScope.launch {
                            if (setScaffoldComponent.scaffoldState.snackbarHostState.showSnackbar(
                                    context.getString(R.string.notifications_blocked),
                                    context.getString(R.string.setting)
                                )
                                == SnackbarResult.ActionPerformed
                            ) {
                                openAppSetting(context)
                            }
                        }
                    }
                },
                hasFloatingButton = true
            )
        )
    }

    // The oversized icon, shifted up and left, is drawn first, so it sits behind the list.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        MenuBackgroundIcon(
            imageVector = Icons.Default.Settings,
            size = 1000.dp,
            offset = Offset(-200f, -200f)
        )
        // Starting from an empty list means the "empty" label is shown until the flow emits its
        // first value.
        val notifyList = model.notifyListFlow.collectAsState(initial = listOf())
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                CheckBoxSection(
                    soundOn = state.value.isSoundOn,
                    vibrateOn = state.value.isVibrateOn,
                    darkMode = state.value.isDarkModeOn,
                    onSoundChange = { model.onEvent(SettingEvent.OnChangeSound(it)) },
                    onVibrateChange = { model.onEvent(SettingEvent.OnChangeVibrate(it)) },
                    onDarkModeChange = { model.onEvent(SettingEvent.OnChangeDarkMode(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = MaterialTheme.spacing.extraLarge,
                            end = MaterialTheme.spacing.large,
                            bottom = MaterialTheme.spacing.large
                        )
                )
            }

            item(content = SettingMenuScreenSingletons.notificationsLabel)
            // The notifications label is always shown; under it comes either one empty-list label
            // or one row per notification.
            if (notifyList.value.isEmpty()) {
                item(content = SettingMenuScreenSingletons.emptyListLabel)
            } else {
                items(notifyList.value.size) { index ->
                    NotifyItem(notification = notifyList.value[index], removeNotification = { notify ->

                        model.onEvent(SettingEvent.RemoveNotification(notify))
                        coroutineScope.launch {
                            // The RemoveNotification event has already been sent before this
                            // snackbar appears. Dismissing the snackbar keeps the removal. Undo
                            // sends RestoreNotification, which carries no notification, so the
                            // view model decides what is restored.
                            val result =
                                setScaffoldComponent.scaffoldState.snackbarHostState.showSnackbar(
                                    context.getString(R.string.notification_deleted),
                                    context.getString(
                                        R.string.undo
                                    )
                                )
                            when (result) {
                                SnackbarResult.Dismissed -> {}
                                SnackbarResult.ActionPerformed -> {
                                    model.onEvent(SettingEvent.RestoreNotification)
                                }
                            }
                        }
                    })
                }
                // The spacer is added only after a non-empty list, as the last item.
                item(content = SettingMenuScreenSingletons.spacerItem)
            }
        }
    }
}


/**
 * Opens the system "app details" settings page for this package.
 */
private fun openAppSetting(context: Context) {
    val intent = Intent(
        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    )
    // NEW_TASK lets startActivity work even when the context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // This builds a "package:" URI from this app's package name, which tells the settings page
    // which app to show.
    val uri: Uri = Uri.fromParts("package", context.packageName, null)
    intent.data = uri
    context.startActivity(intent)
}
