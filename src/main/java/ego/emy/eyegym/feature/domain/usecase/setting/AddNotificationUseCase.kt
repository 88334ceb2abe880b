package ego.emy.eyegym.feature.domain.usecase.setting

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.feature.domain.repository.NotificationRepository
import ego.emy.eyegym.feature.domain.repository.SettingsRepository
import ego.emy.eyegym.feature.presentation.screen.training.TRAINING
import ego.emy.eyegym.util.receivers.NotifyAlarmBootReceiver
import ego.emy.eyegym.util.receivers.NotifyAlarmReceiver
import java.util.Calendar
import kotlinx.coroutines.flow.first

class AddNotificationUseCase(
    private val notificationRepository: NotificationRepository,
    private val settingsRepository: SettingsRepository,
    private val app: Application
) {
    /**
     * Stores the reminder, then sets its alarm under the id it was stored with. Alarms do not
     * survive a reboot, so once one is set the boot receiver is enabled to set them again.
     */
    suspend operator fun invoke(notification: Notification) {
        val id = notificationRepository.insertNotification(notification)
        if (setAlarmForNotification(app, notification.copy(id = id), settingsRepository.getSettings().first())) {
            NotifyAlarmBootReceiver.enable(app)
        }
    }

    companion object {
        /**
         * Sets a daily alarm at the reminder's hour and minute, the first one today or, when that
         * time has passed, tomorrow. The alarm carries the training type and whether sound and
         * vibration are on. False when the reminder has no id yet or there is no alarm service.
         */
        fun setAlarmForNotification(context: Context, notification: Notification, settings: Settings?): Boolean {
            val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java) ?: return false
            val alarmIntent = alarmIntent(context, notification, settings) ?: return false
            val firstTime = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, notification.hour)
                set(Calendar.MINUTE, notification.minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
            }
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, firstTime.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent
            )
            return true
        }

        /**
         * The reminder's alarm, one per stored id; null for a reminder that is not stored yet.
         */
        internal fun alarmIntent(context: Context, notification: Notification, settings: Settings?): PendingIntent? {
            val id = notification.id ?: return null
            val intent = Intent(context, NotifyAlarmReceiver::class.java)
                .putExtra(TRAINING, notification.trainingType.name)
                .putExtra(NotifyAlarmReceiver.EXTRA_SOUND, settings?.isSoundOn ?: true)
                .putExtra(NotifyAlarmReceiver.EXTRA_VIBRATE, settings?.isVibrateOn ?: true)
            return PendingIntent.getBroadcast(
                context, id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
