package ego.emy.eyegym.util.receivers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import ego.emy.eyegym.util.services.AlarmsRestartWorker

/**
 * Alarms do not survive a reboot: after one, this sets those of the active reminders again.
 * It stays disabled until AlarmsRestartWorker has set an alarm.
 */
class NotifyAlarmBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            refreshAlarms(context.applicationContext as Application)
        }
    }

    companion object {
        /**
         * Lets the receiver hear the next boot; DONT_KILL_APP keeps the running process alive
         * while the component state changes.
         */
        fun enable(context: Context) {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, NotifyAlarmBootReceiver::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        /**
         * Hands the work to AlarmsRestartWorker; a refresh that is still waiting is replaced.
         */
        fun refreshAlarms(application: Application) {
            WorkManager.getInstance(application).enqueueUniqueWork(
                AlarmsRestartWorker.WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<AlarmsRestartWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()
            )
        }
    }
}
