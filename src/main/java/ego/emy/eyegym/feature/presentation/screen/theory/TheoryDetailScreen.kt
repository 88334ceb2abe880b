/*
 * Shows one theory article as HTML inside a WebView, styled with the current Material theme colors
 * and titled in the shared scaffold's top bar. A null page pops the back stack instead. The view
 * model receives the page together with the theme colors. Links tapped inside the article never
 * load.
 */
package ego.emy.eyegym.feature.presentation.screen.theory

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.feature.domain.model.TheoryArticle
import ego.emy.eyegym.feature.domain.repository.Colors
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import okhttp3.internal.toHexString

@Composable
fun TheoryDetailScreen(
    page: String?,
    navController: NavHostController,
    setScaffoldComponent: SetScaffoldComponent,
    viewModel: TheoryViewModel = hiltViewModel()
) {
    if (page == null) {
        navController.popBackStack()
        return
    }

    // Each color goes in as its ARGB int in lowercase hex with alpha and no prefix; opaque white,
    // -1, becomes "ffffffff".
    val article: TheoryArticle = viewModel.getTheoryArticle(
        page = page,
        colors = Colors(
            primary = MaterialTheme.colors.primary.toArgb().toHexString(),
            onPrimary = MaterialTheme.colors.onPrimary.toArgb().toHexString(),
            background = MaterialTheme.colors.background.toArgb().toHexString(),
            onBackground = MaterialTheme.colors.onBackground.toArgb().toHexString()
        )
    )

    // Keyed on a constant, so it runs once when the screen enters composition and not on
    // recomposition; the title comes from the article at that time.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = article.title,
                navIconOnClick = { navController.popBackStack() },
                navIcon = Icons.Default.ArrowBack
            )
        )
    }
    // An article with no body shows the text "error".
    WebView(html = article.article ?: "error")
}

/**
 * Suppresses the warning for the deprecated shouldOverrideUrlLoading overload that takes a URL
 * string.
 */
@Suppress("DEPRECATION")
@Composable
fun WebView(html: String) {
    // The factory builds the WebView once, and update loads the HTML with relative paths resolved
    // against the app's assets folder.
    AndroidView(factory = { context ->
        WebView(context).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?
                ): Boolean {
                    // Every branch is empty, so the link type makes no difference yet.
                    when {
                        url == null -> {}
                        url.contains(TEST_LINK) -> {}
                        url.contains(EXERCISE_LINK) -> {}
                        url.contains(STEREO_IMG_LINK) -> {}
                        else -> {}
                    }

                    // Returning true keeps the WebView from loading any tapped URL.
                    return true
                }
            }
        }
    }, update = { webView ->
            webView.loadDataWithBaseURL(
                "file:///android_asset/",
                html,
                "text/html",
                "UTF-8",
                null
            )
    })
}

/**
 * These substrings are matched against tapped URLs.
 */
private const val TEST_LINK = "test"
private const val EXERCISE_LINK = "exercise"
private const val STEREO_IMG_LINK = "stereoImg"
