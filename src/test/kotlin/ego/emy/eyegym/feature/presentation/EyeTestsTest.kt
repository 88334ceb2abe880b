package ego.emy.eyegym.feature.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ego.emy.eyegym.R
import ego.emy.eyegym.advance
import ego.emy.eyegym.appDatabase
import ego.emy.eyegym.button
import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.openTab
import ego.emy.eyegym.shows
import ego.emy.eyegym.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.min

/**
 * The four eye tests, each taken for both eyes from the test tab to its stored and charted result.
 */
@RunWith(RobolectricTestRunner::class)
class EyeTestsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The acuity and contrast grids: cells without any text. */
    private val gridCell = hasClickAction() and SemanticsMatcher("no label") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }
    private val pictureOption = hasContentDescription("option") and hasClickAction()

    private fun open(test: String) {
        rule.waitForText("Long training")
        rule.openTab("Test")
        rule.waitForText(test)
        rule.onNodeWithText(test).performClick()
        rule.waitForText("Start the test")
        rule.button("Start the test").performClick()
        rule.waitForIdle()
    }

    /**
     * Answers with the given option until the step after this eye shows; each answer is tapped
     * this many times, as by a user who takes a pick back and gives it again while it shows.
     */
    private fun answerUntil(next: String, option: SemanticsMatcher, taps: Int): Int {
        var answers = 0
        while (!rule.shows(next)) {
            repeat(taps) { rule.onAllNodes(option)[answers % 2].performClick() }
            rule.advance(2)
            assertTrue(++answers < 20)
        }
        return answers
    }

    /**
     * An earlier result of this test is stored first, with a score no run gives (0.06 once shown);
     * the result screen is to show the run just taken. Each eye takes this many answers (a picture
     * answer counts once, however often it is tapped while it shows).
     */
    private fun take(test: String, option: SemanticsMatcher, nameResId: Int, answersPerEye: Int, taps: Int = 1) {
        val earlier = UserAction("Test", nameResId.toString(), 0.05f, 0.05f, 0)
        runBlocking { appDatabase().run { userActionDao.insertUserAction(earlier.toUserActionEntity()); close() } }
        open(test)
        val firstEye = answerUntil("Start the test", option, taps)
        rule.button("Start the test").performClick()
        rule.waitForIdle()
        assertEquals(listOf(answersPerEye, answersPerEye), listOf(firstEye, answerUntil("Test result", option, taps)))
        rule.waitForText("Left eye:", substring = true)
        assertTrue(rule.shows("Right eye:", substring = true))
        assertTrue(rule.shows(test))
        val stored = runBlocking {
            appDatabase().run { userActionDao.getTestResultByName(nameResId.toString()).first().also { close() } }
        }
        assertEquals(listOf("Test", "Test"), stored.map { it.type })
        val taken = stored.maxBy { it.id!! }
        val shown = DecimalFormat("#.##").apply { roundingMode = RoundingMode.CEILING }
        assertTrue(rule.shows("Left eye: " + shown.format(min(taken.leftEye!!, 1f))))
        assertTrue(rule.shows("Right eye: " + shown.format(min(taken.rightEye!!, 1f))))
        rule.button("End").performClick()
        rule.waitForText("Visual acuity")
    }

    @Test
    fun visualAcuity() = take("Visual acuity", gridCell, R.string.test_acuity, 10)

    @Test
    fun contrastSensitivity() = take("Contrast sensitivity", gridCell, R.string.test_contrast_sensitivity, 10)

    @Test
    fun colourBlindness() = take("Colour blindness", pictureOption, R.string.test_blindness, 5, taps = 3)

    @Test
    fun colourSensitivityIsStoredAsItself() = take("Colour sensitivity", pictureOption, R.string.test_color_sensitivity, 6, taps = 3)

    @Test
    fun skipLeavesBeforeAnAnswerAndTheDescriptionOpensTheTestsPage() {
        open("Contrast sensitivity")
        rule.button("Description").performClick()
        rule.waitForText("Test: Contrast sensitivity")
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForText("Skip")
        rule.button("Skip").performClick()
        rule.waitForText("Visual acuity")
        assertTrue(rule.shows("Colour blindness"))
    }
}
