/*
 * Tracks which training reminders are showing in the status bar and publishes them as a StateFlow.
 * It also cancels those reminders and creates the channel they are posted to. The list changes
 * only when refreshActiveNotificationsFlow runs, so after cancelNotification, or after a reminder
 * is posted, the caller must refresh before observers see the change. Both cancelling and matching
 * work through each TrainingType's notificationId.
 */
package ego.emy.eyegym.feature.domain.usecase.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationCheckerUseCase(private val application: Application) {

    private val _activeNotificationsFlow = MutableStateFlow<List<TrainingType>>(emptyList())
    val activeNotificationsFlow: StateFlow<List<TrainingType>> =
        _activeNotificationsFlow.asStateFlow()

    /**
     * Throws at construction if the system returns no NotificationManager.
     */
    private val notificationManager =
        ContextCompat.getSystemService(
            application,
            NotificationManager::class.java
        )!!

    fun cancelNotification(trainingType: TrainingType) {
        notificationManager.cancel(trainingType.notificationId)
    }

    suspend fun refreshActiveNotificationsFlow() {
        val activeNotifications: MutableList<TrainingType> = mutableListOf()
        // Reading active notifications needs API 23, so on older devices the flow gets an empty
        // list. Notifications whose id matches none of the three TrainingType ids are skipped and
        // add nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (statusBarNotification in notificationManager.activeNotifications) {
                val id = statusBarNotification.id
                when (id) {
                    TrainingType.LongTraining.notificationId -> activeNotifications.add(
                        TrainingType.LongTraining
                    )
                    TrainingType.ShortTraining.notificationId -> activeNotifications.add(
                        TrainingType.ShortTraining
                    )
                    TrainingType.WarmUpTraining.notificationId -> activeNotifications.add(
                        TrainingType.WarmUpTraining
                    )
                }
            }
        }
        _activeNotificationsFlow.emit(activeNotifications)
    }

    fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = application.getString(R.string.notification_channel_name)
            val descriptionText = application.getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // On API 26+, notifications posted to CHANNEL_ID need this channel to exist first.
            // Creating it again with the same id does not add a second channel.
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.enableLights(true)
            channel.lightColor = Color.WHITE
            channel.enableVibration(true)
            channel.description = descriptionText
            notificationManager.createNotificationChannel(channel)
        }
    }

}

internal const val CHANNEL_ID = "noty_eye_gum"
