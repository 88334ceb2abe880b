/*
 * Shows theory articles in a lazily composed scrolling column, one TheoryItem per entry. Tapping
 * an item navigates to the theory detail screen, using the article's page as the route argument.
 */
package ego.emy.eyegym.feature.presentation.screen.theory.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ego.emy.eyegym.feature.domain.model.TheoryArticle
import ego.emy.eyegym.feature.presentation.screen.Screen

@Composable
fun TheoryList(
    articles: List<TheoryArticle>,
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Items are addressed by index with no keys, so each one is identified only by its
        // position in the list.
        items(articles.size) {
            TheoryItem(
                article = articles[it],
                onClick = { article ->
                    navController.navigate(Screen.Detail.Theory.withArgs(article.page))
                })
        }
    }
}
