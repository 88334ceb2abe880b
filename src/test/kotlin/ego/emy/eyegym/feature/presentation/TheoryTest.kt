/*
 * Opens articles from the theory tab and reads the HTML each one hands to its WebView. It checks
 * the title, the light theme's colours written into the style, and that no stylesheet reference or
 * dollar sign is left.
 */
package ego.emy.eyegym.feature.presentation

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ego.emy.eyegym.findView
import ego.emy.eyegym.openTab
import ego.emy.eyegym.waitForText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The theory tab's list and its articles, each page filled in with the stylesheet and the theme.
 */
@RunWith(RobolectricTestRunner::class)
class TheoryTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The shadow WebView records the last data passed to loadDataWithBaseURL, and that string is
     * returned as the page the app built. findView must find a WebView on screen, or the !!
     * throws.
     */
    private fun openArticle(title: String): String {
        rule.onNodeWithText(title).performClick()
        rule.waitForIdle()
        return shadowOf(rule.activity.findView<WebView>()!!).lastLoadDataWithBaseURL.data
    }

    @Test
    fun twoArticlesOpenWithTheirPagesInTheThemesColours() {
        rule.waitForText("Long training")
        rule.openTab("Theory")
        rule.waitForText("About the eyes 2")
        val first = openArticle("About the eyes 1")
        assertTrue(first, first.contains("<h1>About the eyes 1</h1>"))
        // Light theme: background Purple60, onBackground Grey, primary Yellow.
        assertTrue(first, first.contains("body{background:#f3f1f8;color:#444444;"))
        assertTrue(first, first.contains("border-left:4px solid #ffe5a4"))
        // The stylesheet must be written into the page rather than linked by its name, with no
        // dollar sign left unreplaced.
        assertFalse(first, first.contains("$") || first.contains("style.css"))
        // Back returns to the list, which must show the second title again before it can be
        // clicked.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForText("About the eyes 2")
        val second = openArticle("About the eyes 2")
        assertTrue(second, second.contains("<h1>About the eyes 2</h1>"))
    }
}
