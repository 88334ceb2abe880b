/*
 * Walks the settings tab of MainActivity under Robolectric. It covers the three toggles and what
 * reads them back, then training reminders from the add dialog to the scheduled alarm, the posted
 * notification and the training it opens, through removal, undo, a reboot and blocked
 * notifications. Alarms, notifications, vibration and started activities are read from
 * Robolectric's shadows of the system services, and stored values straight from the database
 * through appDatabase(). hostPlaysSounds and hostStartsWorkManagerAnew run before each test. Each
 * test launches the activity itself, so it can relaunch with another intent.
 */
package ego.emy.eyegym.feature.presentation

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Vibrator
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.appDatabase
import ego.emy.eyegym.button
import ego.emy.eyegym.feature.domain.model.Settings as StoredSettings
import ego.emy.eyegym.hostPlaysSounds
import ego.emy.eyegym.hostStartsWorkManagerAnew
import ego.emy.eyegym.openTab
import ego.emy.eyegym.runExercise
import ego.emy.eyegym.shows
import ego.emy.eyegym.util.receivers.NotifyAlarmBootReceiver
import ego.emy.eyegym.waitForText
import ego.emy.eyegym.waitOnMainLooper
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The setting tab: the three settings, and training reminders from the dialog to the alarm, the
 * notification and the training it opens, through removal, undo and a reboot.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The empty rule launches nothing until launch() is called.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These are getters, so each read sees the service and its shadow as they are at that moment.
     */
    private val alarmManager get() = app.getSystemService(AlarmManager::class.java)!!
    /**
     * These are the alarms scheduled right now; a cancelled alarm drops out of this list.
     */
    private val alarms get() = shadowOf(alarmManager).scheduledAlarms
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun host() {
        hostPlaysSounds()
        hostStartsWorkManagerAnew()
    }

    /**
     * Launches with the plain main intent unless a test passes the intent a notification would
     * start.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) = ActivityScenario.launch<MainActivity>(intent)

    private fun openSettings() {
        rule.waitForText("Long training")
        rule.openTab("Settings")
        rule.waitForText("Reminders")
    }

    /**
     * Opens a database handle, reads the settings row once and closes the handle. It gives null
     * while nothing is stored.
     */
    private fun storedSettings() = runBlocking { appDatabase().run { settingsDao.getSettings().first()?.toSetting().also { close() } } }

    private fun addWarmUpReminder() {
        // The add button is the clickable node with an empty content description, and onNode fails
        // unless exactly one such node exists.
        rule.onNode(hasContentDescription("") and hasClickAction()).performClick()
        rule.waitForText("WARM-UP")
        // Picking WARM-UP in the dialog stores a reminder for that training.
        rule.button("WARM-UP").performClick()
        // Each listed reminder has a remove button, so this waits up to ten seconds until at least
        // one is shown.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Remove reminder").fetchSemanticsNodes().isNotEmpty() }
        // The alarm may be set after the list updates, so it is polled separately on the main
        // looper.
        waitOnMainLooper { alarms.isNotEmpty() }
    }

    @Test
    fun theSettingsAreStoredAndReadBackByTheThemeAndTheExercises() {
        launch().use { scenario ->
            openSettings()
            // Each change writes all three settings as last loaded, so each waits for the one before.
            for ((toggle, stored) in listOf(
                StoredSettings(isSoundOn = false, isVibrateOn = true, isDarkModeOn = null),
                StoredSettings(isSoundOn = false, isVibrateOn = false, isDarkModeOn = null),
                StoredSettings(isSoundOn = false, isVibrateOn = false, isDarkModeOn = true)).withIndex()) {
                // withIndex pairs each toggle position with the row expected after clicking it: 0
                // turns sound off, 1 vibration off and 2 dark mode on.
                rule.onAllNodes(isToggleable())[toggle].performClick()
                // The wait is on the stored row and not the UI, because the next click would
                // otherwise write stale values over it.
                rule.waitUntil(10_000) { storedSettings() == stored }
                rule.waitForIdle()
            }
            scenario.onActivity { assertEquals(0xFF5F33E1.toInt(), it.window.statusBarColor) }

            // Recreating the activity discards its UI state, so the toggles checked below can only
            // take their state from the stored row.
            scenario.recreate()
            rule.waitForText("Reminders")
            rule.onAllNodes(isToggleable())[0].assertIsOff()
            rule.onAllNodes(isToggleable())[1].assertIsOff()
            rule.onAllNodes(isToggleable())[2].assertIsOn()

            rule.runExercise("Horizontal", 3)
            // With vibration stored off, the exercise must leave the shadow vibrator with no
            // recorded milliseconds.
            assertEquals(0L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        }
    }

    @Test
    fun aReminderRingsAtItsTimeAndItsNotificationOpensItsTraining() {
        launch().use { scenario ->
            openSettings()
            addWarmUpReminder()
            // Exactly one reminder is stored, and its hour and minute are what the alarm must
            // match.
            val reminder = runBlocking { appDatabase().run { notificationsDao.getNotifications().first().single().also { close() } } }
            val alarm = alarms.single()
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
            val ringsAt = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
            // The trigger time is turned into local hour of day and minute through Calendar before
            // comparing.
            assertEquals(reminder.hour to reminder.minute, ringsAt.get(Calendar.HOUR_OF_DAY) to ringsAt.get(Calendar.MINUTE))
            // The first trigger must fall between now and one day ahead.
            assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 0..AlarmManager.INTERVAL_DAY)

            // fireAlarm delivers the alarm's pending intent as the system would at its time.
            shadowOf(alarmManager).fireAlarm(alarm)
            rule.waitForIdle()
            val posted = notificationManager.activeNotifications.single()
            assertEquals(343, posted.id)
            // The activity is moved down to STARTED and back to RESUMED before the training tab is
            // checked.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            rule.openTab("Training")
            rule.waitForText("1")
            assertTrue(rule.shows("Time to train"))

            // savedIntent is the intent inside the notification's content PendingIntent, the one a
            // tap would start.
            val tap = shadowOf(posted.notification.contentIntent).savedIntent
            // Its extra names the training to open.
            assertEquals("warm_up", tap.getStringExtra("training"))
            // The first activity is closed before relaunching with the tap intent, so the compose
            // rule sees only the new one.
            scenario.close()
            launch(tap).use {
                rule.waitForText("Start")
                assertTrue(rule.shows("Warm-up"))
            }
        }
    }

    @Test
    fun startingATrainingClearsItsNotification() {
        launch().use {
            openSettings()
            addWarmUpReminder()
            shadowOf(alarmManager).fireAlarm(alarms.single())
            rule.waitForIdle()
            assertEquals(1, notificationManager.activeNotifications.size)
            rule.openTab("Training")
            rule.waitForText("Warm-up")
            rule.onNodeWithText("Warm-up").performClick()
            rule.waitForText("Start")
            // Opening the warm-up training clears its posted notification by the time its Start
            // button shows.
            assertEquals(0, notificationManager.activeNotifications.size)
        }
    }

    @Test
    fun aRemovedReminderLeavesTheListAndItsAlarmAndUndoBringsBothBack() {
        launch().use {
            openSettings()
            addWarmUpReminder()
            // Removing a reminder hides the row and also cancels its alarm, as the next checks
            // show.
            rule.onNodeWithContentDescription("Remove reminder").performClick()
            rule.waitForText("No reminders yet")
            assertTrue(alarms.isEmpty())
            rule.waitForText("Reminder removed")
            // Undo is offered by the snackbar that follows the removal.
            rule.button("Undo").performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Remove reminder").fetchSemanticsNodes().isNotEmpty() }
            // Undo stores the reminder again and schedules exactly one alarm for it.
            waitOnMainLooper { alarms.size == 1 }
        }
    }

    @Test
    fun afterABootTheWorkerSetsTheAlarmsAgain() {
        launch().use {
            openSettings()
            addWarmUpReminder()
            val bootReceiver = ComponentName(app, NotifyAlarmBootReceiver::class.java)
            // After a reminder has been added the boot receiver is enabled, so the system would
            // deliver BOOT_COMPLETED to it.
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(bootReceiver))
            // A reboot loses every alarm.
            alarms.forEach { alarmManager.cancel(it.operation!!) }
            assertTrue(alarms.isEmpty())
            // The system hands BOOT_COMPLETED to the enabled receiver.
            NotifyAlarmBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
            // The alarm comes back asynchronously, so it is polled until there is one alarm for
            // the one stored reminder.
            waitOnMainLooper { alarms.size == 1 }
        }
    }

    @Test
    fun withNotificationsBlockedTheButtonOffersTheAppsSettings() {
        // Notifications are blocked before launch, so the app sees them disabled from the start.
        shadowOf(notificationManager).setNotificationsEnabled(false)
        launch().use {
            openSettings()
            rule.onNode(hasContentDescription("") and hasClickAction()).performClick()
            rule.waitForText("Notifications are blocked for this app")
            // The dialog shows the blocked message in place of the training choices.
            assertFalse(rule.shows("WARM-UP"))
            // This is the clickable Settings text in the dialog, not the tab whose content
            // description is also Settings.
            rule.onNode(hasText("Settings") and hasClickAction() and !hasContentDescription("Settings")).performClick()
            rule.waitForIdle()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
            // The system page for this app's details opens, addressed by a package URI.
            assertEquals("package:ego.emy.eyegym", started.dataString)
        }
    }
}
