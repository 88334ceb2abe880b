/*
 * Shows a scrollable list of tests, one tappable row per item, where each row has an icon, a
 * localized name and a description. TestLazyColumn hands each item and the shared click callback
 * to TestItem, and a tap reports only that item's testName back to the caller.
 */
package ego.emy.eyegym.feature.presentation.screen.test.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.domain.model.TestItem
import ego.emy.eyegym.ui.theme.spacing

@Composable
fun TestLazyColumn(
    tests: List<TestItem>,
    onItemClick: (TestName) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list state is remembered, so the scroll position survives recomposition, but it is
    // created here, so callers cannot read or restore it.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // No key is given, so rows are identified by position; if the list is reordered, any
        // per-row state stays with the index.
        items(tests.size) { index ->
            TestItem(tests[index], onItemClick)
        }
    }
}

@Composable
fun TestItem(
    testItem: TestItem,
    onItemClick: (TestName) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before clickable so the ripple stays inside the rounded shape. Padding comes
    // after it, so the padded area is also tappable.
    val clickModifier = modifier.fillMaxWidth().clip(MaterialTheme.shapes.medium)
    Row(
        modifier = clickModifier
            .clickable { onItemClick(testItem.testName) }
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description reuses the test name, so a screen reader announces the name for
        // the icon and again for the title text.
        Icon(
            imageVector = testItem.icon,
            contentDescription = stringResource(testItem.testName.nameResId),
            modifier = Modifier
                .padding(16.dp)
                .size(48.dp)
                .clip(MaterialTheme.shapes.small)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(testItem.testName.nameResId),
                style = MaterialTheme.typography.h4
            )
            Text(
                text = testItem.description.asString(),
                style = MaterialTheme.typography.body1
            )
        }

    }
}
