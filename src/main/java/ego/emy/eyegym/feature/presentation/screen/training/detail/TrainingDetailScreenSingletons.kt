package ego.emy.eyegym.feature.presentation.screen.training.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds one shared item lambda; its box height is width divided by 2.6666667, so 320 wide gives
 * 120 tall.
 */
object TrainingDetailScreenSingletons {
    // Empty list item that only reserves space with a fixed aspect ratio
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier.aspectRatio(2.6666667f)
        )
    }
}
