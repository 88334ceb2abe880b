/*
 * Runs trainings and single exercises in MainActivity under Robolectric, moving the clock with
 * advance and reading screen text with shows. Stored trainings are read back from the database
 * through appDatabase(). This checks that completing or skipping through a training stores its
 * name and ending it early doesn't. hostPlaysSounds runs before each test. The timer tests read
 * the seconds left from the Horizontal exercise's wording.
 */
package ego.emy.eyegym.feature.presentation

import android.content.Context
import android.os.Vibrator
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.advance
import ego.emy.eyegym.appDatabase
import ego.emy.eyegym.button
import ego.emy.eyegym.hostPlaysSounds
import ego.emy.eyegym.openTab
import ego.emy.eyegym.runExercise
import ego.emy.eyegym.shows
import ego.emy.eyegym.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Trainings and single exercises, run in their screens from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingTest {
    /**
     * The rule launches MainActivity before each test.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun sounds() = hostPlaysSounds()

    /**
     * Opens a database handle, maps every stored training-type action to its name and closes the
     * handle.
     */
    private fun storedTrainings() = runBlocking {
        appDatabase().run { userActionDao.getUserActionsByType("training").first().map { it.name }.also { close() } }
    }

    /** Seconds left, as the running horizontal exercise shows them. */
    private fun secondsLeft() = (30 downTo 0).first { rule.shows("and right. $it s left", substring = true) }

    @Test
    fun aTrainingRunsThroughItsExercisesAndIsStored() {
        rule.waitForText("Short training")
        rule.onNodeWithText("Short training").performClick()
        rule.waitForText("Start")
        var exercises = 0
        // Each pass starts one exercise and advances in two-second steps until the next Start or
        // the Complete button shows. The 300-second cap ends the inner loop if neither appears.
        while (!rule.shows("Complete")) {
            rule.button("Start").performClick()
            // Counts Start presses, one per exercise.
            exercises++
            var seconds = 0
            do {
                rule.advance(2)
                seconds += 2
            } while (!rule.shows("Start") && !rule.shows("Complete") && seconds < 300)
        }
        assertTrue(exercises in 1..8)
        val vibrator = ApplicationProvider.getApplicationContext<Context>().getSystemService(Vibrator::class.java)
        // The shadow vibrator keeps the length of the last vibration, expected to be 500 ms once
        // the training is over.
        assertEquals(500L, shadowOf(vibrator).milliseconds)
        rule.button("Complete").performClick()
        rule.waitForText("Long training")
        // Complete stores exactly one training action, named short_training.
        assertEquals(listOf("short_training"), storedTrainings())
    }

    @Test
    fun skipGoesOnAndLeavesAfterTheLastWhileEndLeavesWithoutStoring() {
        rule.waitForText("Warm-up")
        rule.onNodeWithText("Warm-up").performClick()
        rule.waitForText("Start")
        var skips = 0
        // Skip on the last exercise leaves the training and returns to the home screen.
        while (!rule.shows("Long training")) {
            rule.button("Skip").performClick()
            rule.waitForIdle()
            skips++
        }
        // The number of skips is the warm-up's exercise count.
        assertTrue(skips in 4..6)
        // Skipping through to the end still stores the training.
        assertEquals(listOf("warm_up"), storedTrainings())

        rule.onNodeWithText("Long training").performClick()
        rule.waitForText("Start")
        rule.button("Start").performClick()
        // Three seconds into the first exercise, End leaves without storing anything more.
        rule.advance(3)
        rule.button("End").performClick()
        rule.waitForText("Long training")
        assertEquals(listOf("warm_up"), storedTrainings())
    }

    @Test
    fun anExerciseFromTheListRunsToItsEnd() {
        rule.waitForText("Long training")
        rule.openTab("Exercises")
        rule.waitForText("Vertical")
        rule.onNodeWithText("Vertical").performClick()
        rule.waitForText("Move your eyes up and down. 30 s left")
        rule.button("Start").performClick()
        // Advancing 31 seconds goes one past the 30 shown, so the exercise has ended.
        rule.advance(31)
        rule.waitForText("Complete")
        rule.button("Complete").performClick()
        rule.waitForText("Horizontal")
        // Complete returns to the exercise list.
        assertTrue(rule.shows("Vertical"))
    }

    @Test
    fun anExerciseWaitsWhileItsTheoryPageIsOpen() {
        rule.waitForText("Long training")
        rule.runExercise("Horizontal", 3)
        val before = secondsLeft()
        rule.button("Description").performClick()
        rule.waitForText("Exercise: Horizontal")
        // Ten seconds pass while the theory page is open, and the timer must not count them.
        rule.advance(10)
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForText("s left", substring = true)
        // At most one second may be lost, allowing for a tick at the moment of leaving.
        assertTrue(secondsLeft() >= before - 1)
        rule.advance(5)
        // Five seconds after returning, the count has dropped by at least four, so the timer runs
        // again.
        assertTrue(secondsLeft() <= before - 4)
    }

    @Test
    fun anExerciseHoldsWhileTheAppIsStopped() {
        rule.waitForText("Long training")
        rule.runExercise("Horizontal", 3)
        val before = secondsLeft()
        // CREATED means the activity is stopped and not visible.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.advance(10)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        // The ten stopped seconds are not counted, apart from one possible tick.
        assertTrue(secondsLeft() >= before - 1)
        rule.advance(5)
        assertTrue(secondsLeft() <= before - 4)
    }

    @Test
    fun theCloseOneEyeStepOfATestGoesOnWithItsButton() {
        rule.waitForText("Long training")
        rule.openTab("Test")
        rule.waitForText("Visual acuity")
        rule.onNodeWithText("Visual acuity").performClick()
        // Opening a test first shows the close-one-eye step for the left eye.
        rule.waitForText("Now the test is for your left eye")
        assertTrue(rule.shows("Close your right eye"))
        rule.button("Start the test").performClick()
        rule.waitForText("Pick the side where the ring is open")
    }
}
