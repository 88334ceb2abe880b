/*
 * Drives MainActivity under Robolectric to the drawer and checks what its entries do: the
 * recommended app, the review, report and privacy policy entries, and the toggles that write
 * settings. Robolectric records started activities on the application without running them, and
 * started() waits for and takes the next one. The catalogue server starts with each test instance
 * and is stopped afterwards. The after-hook also resets the CATALOGUE_SETTING system property.
 */
package ego.emy.eyegym.feature.presentation

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.appDatabase
import ego.emy.eyegym.catalogueStandIn
import ego.emy.eyegym.feature.data.repository.RecommendedAppRepositoryImpl.Companion.CATALOGUE_SETTING
import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.shows
import ego.emy.eyegym.waitForText
import ego.emy.eyegym.waitOnMainLooper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drawer: its settings, the recommended app from the catalogue (the stub server here), review,
 * report and privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * The server starts when the instance is built, before any activity launches, so the first
     * download can reach it.
     */
    private val server = catalogueStandIn()

    /**
     * An empty compose rule launches nothing. Each test starts MainActivity itself through
     * ActivityScenario, which lets one test launch it twice.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These are the two app names the server's catalogue holds; the drawer is expected to show
     * just one of them.
     */
    private val apps = listOf("Blink Reminder", "Night Filter")

    @After
    fun stopServer() {
        server.stop()
        System.setProperty(CATALOGUE_SETTING, "http://127.0.0.1:9")
    }

    /**
     * Waits for the home screen text before clicking, since the drawer button exists only once the
     * first screen has composed. The caller must close the returned scenario, as every test does
     * with use.
     */
    private fun launchWithDrawer(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        rule.waitForText("Long training")
        rule.onNodeWithContentDescription("Trainings").performClick()
        rule.waitForIdle()
    }

    private fun started(): Intent {
        // A click starts its activity through the main looper, so this polls until one is
        // recorded. nextStartedActivity then removes it, so the next call sees the one after.
        waitOnMainLooper { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theRecommendedAppComesFromTheCatalogueAndStaysAfterARestartWithoutIt() {
        launchWithDrawer().use {
            // The app appears only after the download, so the test waits until one of the two
            // names shows.
            waitOnMainLooper { apps.any { name -> rule.shows(name) } }
            // single fails if both names or neither is shown.
            val shown = apps.single { name -> rule.shows(name) }
            rule.onNodeWithText(shown).performClick()
            // Which app the drawer picks isn't fixed, so the expected store page follows from the
            // name that is shown.
            val packageName = if (shown == "Blink Reminder") "org.example.blinkreminder" else "org.example.nightfilter"
            assertEquals("market://details?id=$packageName", started().dataString)
        }
        // With the server gone, the second launch can only show an app from the rows cached by the
        // first launch.
        server.stop()
        launchWithDrawer().use {
            waitOnMainLooper { apps.any { name -> rule.shows(name) } }
        }
    }

    @Test
    fun reviewWithoutPlayOpensTheStorePage() {
        launchWithDrawer().use {
            // The expected outcome is the fallback: a view intent on the store page for the app's
            // own package.
            rule.onNodeWithText("Review EyeGym").performClick()
            val store = started()
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=ego.emy.eyegym", store.dataString)
        }
    }

    @Test
    fun reportAndPrivacyPolicyStartTheirIntents() {
        launchWithDrawer().use {
            rule.onNodeWithText("Report a problem").performClick()
            // The report entry wraps its mail intent in a chooser, and the mail intent travels as
            // the chooser's EXTRA_INTENT.
            val chooser = started()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The non-deprecated typed getParcelableExtra exists only on newer API levels, so the
            // deprecated one is used with its warning suppressed.
            @Suppress("DEPRECATION")
            val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, email.action)
            assertEquals("mailto" to "support@eyegym.example", email.data!!.scheme to email.data!!.schemeSpecificPart)
            assertEquals("EyeGym report", email.getStringExtra(Intent.EXTRA_SUBJECT))

            // Started activities are only recorded, so the drawer is still open and the next entry
            // can be clicked at once.
            rule.onNodeWithText("Privacy policy").performClick()
            val policy = started()
            assertEquals(Intent.ACTION_VIEW, policy.action)
            assertEquals("https://policy-host.example/privacy", policy.dataString)
        }
    }

    @Test
    fun theTogglesChangeTheStoredSettingsAndTheTheme() {
        launchWithDrawer().use { scenario ->
            rule.onNodeWithText("Dark mode").assertIsDisplayed()
            // Toggles are found by position: the third is dark mode, the first sound and the
            // second vibration, as the stored values below show.
            rule.onAllNodes(isToggleable())[2].performClick()
            // Nothing is stored before the first toggle. The first write stores sound and
            // vibration as on together with the new dark mode value.
            waitOnMainLooper { storedSettings() == Settings(isSoundOn = true, isVibrateOn = true, isDarkModeOn = true) }
            // The theme changes on recomposition, so the UI settles before the status bar colour
            // is read.
            rule.waitForIdle()
            scenario.onActivity { assertEquals(0xFF5F33E1.toInt(), it.window.statusBarColor) }
            // Each toggle waits for its own write before the next click, since every write carries
            // all three values.
            rule.onAllNodes(isToggleable())[0].performClick()
            waitOnMainLooper { storedSettings() == Settings(isSoundOn = false, isVibrateOn = true, isDarkModeOn = true) }
            rule.onAllNodes(isToggleable())[1].performClick()
            waitOnMainLooper { storedSettings() == Settings(isSoundOn = false, isVibrateOn = false, isDarkModeOn = true) }
        }
    }

    /**
     * Opens a handle through appDatabase(), reads the current row once, maps it to the domain
     * Settings and closes the handle. It gives null when no row is stored.
     */
    private fun storedSettings() = runBlocking { appDatabase().run { settingsDao.getSettings().first()?.toSetting().also { close() } } }
}
