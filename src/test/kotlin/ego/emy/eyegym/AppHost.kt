package ego.emy.eyegym

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.feature.data.local.DB_NAME
import ego.emy.eyegym.feature.data.local.EyeGumDatabase
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Whether a node shows this text (whole, or a part of it with substring). */
fun ComposeTestRule.shows(text: String, substring: Boolean = false) =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { shows(text, substring) }

/** The button that carries this label. */
fun ComposeTestRule.button(text: String): SemanticsNodeInteraction = onNode(hasText(text) and hasClickAction())

/** Lets this much time pass on the main thread, where the exercises count, and for the screens. */
fun ComposeTestRule.advance(seconds: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    mainClock.advanceTimeBy(seconds * 1000)
    waitForIdle()
}

/** The app's own database file, opened beside the app. */
fun appDatabase(): EyeGumDatabase =
    Room.databaseBuilder(ApplicationProvider.getApplicationContext(), EyeGumDatabase::class.java, DB_NAME)
        .allowMainThreadQueries()
        .build()

/** MediaPlayer plays the raw sounds only once the host knows their media. */
fun hostPlaysSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
