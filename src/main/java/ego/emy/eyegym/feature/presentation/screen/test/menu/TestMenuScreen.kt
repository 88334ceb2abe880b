/*
 * Builds the tests menu screen. When the screen first appears, it sets the shared scaffold title
 * to the localized "tests" string. It then draws a faded icon behind a centered list of test items
 * that come from the view model. When an item is clicked, its TestName is mapped to the matching
 * detail route on the main navigation controller.
 */
package ego.emy.eyegym.feature.presentation.screen.test.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlaylistAddCheck
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.util.MenuBackgroundIcon
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent

@Composable
fun TestMenuScreen(
    setScaffoldComponent: SetScaffoldComponent,
    mainNavController: NavController,
    model: TestMenuViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The constant key makes this effect run once when the screen enters composition, not on every
    // recomposition, so the title is set a single time per visit.
    LaunchedEffect(true) {
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                context.getString(R.string.tests)
            )
        )
    }
    // Children are drawn in order, so the background icon comes first and the list is painted on
    // top of it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The offset pushes the large, partly transparent icon down and to the left of center, so
        // it sits as a decoration behind the list.
        MenuBackgroundIcon(
            imageVector = Icons.Default.PlaylistAddCheck,
            size = 400.dp,
            offset = Offset(-130f, 160f),
            alpha = 0.3f
        )

        TestLazyColumn(
            tests = model.tests,
            onItemClick = { testName: TestName ->
                when (testName) {
                    TestName.Acuity -> {
                        mainNavController.navigate(Screen.Detail.Test.Acuity.route)
                    }
                    TestName.Contrast -> {
                        mainNavController.navigate(Screen.Detail.Test.Contrast.route)
                    }
                    TestName.Sensitivity -> {
                        mainNavController.navigate(Screen.Detail.Test.Sensitivity.route)
                    }
                    TestName.Colorblindness -> {
                        mainNavController.navigate(Screen.Detail.Test.Colorblindness.route)
                    }
                    // Result has no detail route, so clicking it throws an IllegalStateException;
                    // tests must not contain a Result item.
                    TestName.Result -> error("Unsupported test result here")
                }
            }
        )
    }
}
