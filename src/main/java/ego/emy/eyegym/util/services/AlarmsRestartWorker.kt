/*
 * Re-schedules the alarms of stored notifications as a WorkManager coroutine job. doWork runs
 * refreshAlarms, which opens the Room database on the IO dispatcher and reads the first emission
 * of settings and of notifications. It keeps only active, non-removed notifications and hands them
 * to resetAlarms. resetAlarms sets one alarm per notification and enables the boot receiver when
 * that list is non-empty. getForegroundInfo supplies a notification whose tap cancels this work,
 * creating its channel first on Android O and later.
 */
package ego.emy.eyegym.util.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues.TAG
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.data.local.DB_NAME
import ego.emy.eyegym.feature.data.local.EyeGumDatabase
import ego.emy.eyegym.feature.data.repository.NotificationRepositoryImpl
import ego.emy.eyegym.feature.data.repository.SettingsRepositoryImpl
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.feature.domain.repository.NotificationRepository
import ego.emy.eyegym.feature.domain.repository.SettingsRepository
import ego.emy.eyegym.feature.domain.usecase.setting.AddNotificationUseCase
import ego.emy.eyegym.util.receivers.NotifyAlarmBootReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.flow.take

class AlarmsRestartWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted parameters: WorkerParameters
) : CoroutineWorker(appContext, parameters) {


    // Non-null asserted, so a null system service throws when the worker is constructed.
    private val notificationMgr =
        ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)!!


    // Any throwable from refreshing alarms becomes a failure result rather than a retry. Success
    // is returned only after every selected notification has had its alarm attempt.
    override suspend fun doWork(): Result {
        return try {
            refreshAlarms()
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }


    override suspend fun getForegroundInfo(): ForegroundInfo {

        // Tapping the notification sends this PendingIntent, which cancels this worker by its id.
        val pendingIntent = WorkManager
            .getInstance(applicationContext)
            .createCancelPendingIntent(id)

        // Notification channels exist only from Android O, and the channel has to exist before the
        // notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_visibility)
            .setContentTitle(applicationContext.getString(R.string.notification_title))
            .setContentIntent(pendingIntent)
            .setContentInfo(applicationContext.getString(R.string.worker_channel_description))
            .build()

        return ForegroundInfo(NOTIFICATION_ID, notification)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val name = applicationContext.getString(R.string.worker_channel_name)
        val description = applicationContext.getString(R.string.worker_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            this.description = description
            this.enableLights(false)
            this.enableVibration(false)
        }
        notificationMgr.createNotificationChannel(channel)
    }


    /**
     * Support for Boot Receiver: re-schedules the active notifications' alarms.
     */
    private suspend fun refreshAlarms() {
        withContext(Dispatchers.IO) {

            // A separate database instance is built for this run and closed at the end of the
            // block.
            val db: EyeGumDatabase = Room
                .databaseBuilder(
                    applicationContext,
                    EyeGumDatabase::class.java,
                    DB_NAME,
                )
                .build()

            val notifyRep: NotificationRepository =
                NotificationRepositoryImpl(db.notificationsDao)
            val settingsRep: SettingsRepository =
                SettingsRepositoryImpl(db.settingsDao)

            // take(1).singleOrNull yields the first emitted settings, or null if the flow
            // completes without emitting. A null value is passed on to setAlarmForNotification as
            // is.
            val settings: Settings? =
                withContext(Dispatchers.Default) {
                    settingsRep.getSettings().take(1).singleOrNull()
                }

            // take(1) ends collect after the first list, so the block finishes and reaches
            // db.close instead of waiting for further updates.
            notifyRep.getNotifications()
                .map { notifies ->
                    notifies.filter { !it.isRemove && it.isActive }
                }
                .take(1)
                .collect { notifies ->
                    resetAlarms(notifies, settings)
                }
            // Skipped if collecting throws; that exception reaches doWork's catch.
            db.close()
        }
    }


    // A failed alarm is logged and the loop goes on. Example: with three notifications where the
    // second fails, all three are attempted and one error is logged. The boot receiver is still
    // enabled because the list is non-empty.
    fun resetAlarms(notifies: List<Notification>, settings: Settings?) {
        for (notify in notifies) {
            if (!AddNotificationUseCase.setAlarmForNotification(applicationContext, notify, settings)) {
                Log.e(TAG, "Not successful reboot notification $notify")
            }
        }
        if (notifies.isNotEmpty()) enableBootReceiver()
    }


    private fun enableBootReceiver() = NotifyAlarmBootReceiver.enable(applicationContext)

    companion object {
        const val WORK_NAME = "ego.emy.eyegym.util.services.AlarmsRestartWorker"
    }
}

/**
 * Shared by channel creation and the notification builder, so the foreground notification lands on
 * the channel created above.
 */
internal const val CHANNEL_ID = "reset_alarms"
internal const val NOTIFICATION_ID = 45
