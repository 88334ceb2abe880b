package ego.emy.eyegym

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.feature.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as it starts: the scaffold, the five tabs, the drawer and a start into a training.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun launch(training: String? = null): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).apply {
            training?.let { putExtra("training", it) }
        }
    )

    private fun waitFor(text: String) = rule.waitForText(text)

    @Test
    fun everyTabOpensAndTheDrawerOpensAndCloses() {
        launch().use { scenario ->
            waitFor("Long training")
            rule.onNodeWithText("Short training").assertIsDisplayed()
            rule.onNodeWithText("Warm-up").assertIsDisplayed()
            rule.onNodeWithText("Trainings").assertIsDisplayed()
            for ((tab, title) in listOf("Theory" to "About the eyes 1", "Exercises" to "Horizontal",
                "Test" to "Visual acuity", "Settings" to "Reminders", "Training" to "Long training")) {
                rule.onNode(hasContentDescription(tab) and hasClickAction()).performClick()
                waitFor(title)
            }
            val drawerShown = { runCatching { rule.onNodeWithText("Privacy policy").assertIsDisplayed() }.isSuccess }
            assertFalse(drawerShown())
            rule.onNodeWithContentDescription("Trainings").performClick()
            rule.waitUntil { drawerShown() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitUntil { !drawerShown() }
            rule.onNodeWithText("Long training").assertIsDisplayed()
        }
    }

    @Test
    fun aStartWithATrainingOpensIt() {
        launch("warm_up").use {
            waitFor("Start")
            rule.onNodeWithText("Warm-up").assertIsDisplayed()
        }
    }

    @Test
    fun aStartWithSettingOpensTheSettingTab() {
        launch("setting").use {
            waitFor("No reminders yet")
        }
    }
}
