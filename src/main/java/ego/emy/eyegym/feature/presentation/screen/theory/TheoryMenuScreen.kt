/*
 * Builds the theory menu screen. On first composition it sets the shared scaffold's top bar title
 * to the localized theory string. It then draws a large mirrored book icon behind the list of
 * theory articles taken from the view model, and hands that list the main nav controller for
 * navigation.
 */
package ego.emy.eyegym.feature.presentation.screen.theory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.presentation.screen.theory.components.TheoryList
import ego.emy.eyegym.feature.presentation.util.MenuBackgroundIcon
import ego.emy.eyegym.feature.presentation.util.ScaffoldComponents
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent

@Composable
fun TheoryMenuScreen(
    setScaffoldComponent: SetScaffoldComponent,
    mainNavController: NavHostController,
    model: TheoryViewModel = hiltViewModel()
) {


    // Read here because the effect's coroutine block is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // The key `true` never changes, so the title is set once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(true){
        setScaffoldComponent.setScaffoldComponents(
            ScaffoldComponents(
                topBarTitle = context.getString(R.string.theory),
            )
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
    ) {
        // Drawn first, so it sits behind the list. It is moved up 160dp and right 130dp and
        // mirrored horizontally, and at 1000dp it spills past the screen edges.
        MenuBackgroundIcon(
            modifier = Modifier
                .offset(y=-160.dp, x = 130.dp)
                .scale(-1f, 1f),
            imageVector = Icons.Default.MenuBook,
            size = 1000.dp,
            offset = Offset(0f, 0f)
        )
        TheoryList(
            articles = model.listTheoryArticle,
            navController = mainNavController
        )
    }
}
