/*
 * Holds the drawer's top title as a single list item lambda that is created once and shared by
 * every use.
 */
package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("unused")
public object LeftDrawerSingletons {
  /**
   * Padding is 12 dp on the start, top and end sides only, with none below the title.
   */
  internal val topTitleItem: @Composable LazyItemScope.() -> Unit = {
    TopTitle(modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp))
  }
}
