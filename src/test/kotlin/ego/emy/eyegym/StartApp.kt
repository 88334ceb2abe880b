package ego.emy.eyegym

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import ego.emy.eyegym.feature.presentation.MainActivity
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start example: Robolectric, the app's host here, starts EyeGymApp and the launcher
 * MainActivity as Android would, with the catalogue stand-in (stubs/CatalogueServer) for its
 * recommended apps; the first screen goes to target/start.png.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val server = catalogueStandIn()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Long training").fetchSemanticsNodes().isNotEmpty() }
        val view = rule.activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("EyeGym's first screen: $file")
    }

    @After
    fun stopServer() = server.stop()
}
