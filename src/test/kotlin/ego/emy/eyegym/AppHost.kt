package ego.emy.eyegym

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import ego.emy.eyegym.feature.data.local.DB_NAME
import ego.emy.eyegym.feature.data.local.EyeGumDatabase
import ego.emy.eyegym.feature.data.repository.RecommendedAppRepositoryImpl.Companion.CATALOGUE_SETTING
import ego.emy.eyegym.stubs.CatalogueServer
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

/** Starts the catalogue stand-in and points the app's eyegym.catalogue setting at it. */
fun catalogueStandIn(): CatalogueServer =
    CatalogueServer().start().also { System.setProperty(CATALOGUE_SETTING, it.address) }

/** MediaPlayer plays the raw sounds only once the host knows their media. */
fun hostPlaysSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }

/** The first view of this type in the activity's window. */
inline fun <reified T : View> Activity.findView(): T? {
    val views = ArrayDeque(listOf(window.decorView))
    while (views.isNotEmpty()) {
        val view = views.removeFirst()
        if (view is T) return view
        if (view is ViewGroup) views.addAll((0 until view.childCount).map(view::getChildAt))
    }
    return null
}

fun ComposeTestRule.openTab(tab: String) = onNode(hasContentDescription(tab) and hasClickAction()).performClick()

/** Waits for work of other threads (Room, WorkManager) that ends on the main thread. */
fun waitOnMainLooper(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "still not so after 10 s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Each test is a new start of the app, but WorkManager keeps its instance in a static field; the
 * host drops it, so that the app's own configuration makes a new one.
 */
fun hostStartsWorkManagerAnew() {
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
}

/** Opens an exercise from the exercise tab, starts it and lets it run for these seconds. */
fun ComposeTestRule.runExercise(name: String, seconds: Long) {
    openTab("Exercises")
    waitForText(name)
    onNodeWithText(name).performClick()
    waitForText("Start")
    button("Start").performClick()
    advance(seconds)
}
