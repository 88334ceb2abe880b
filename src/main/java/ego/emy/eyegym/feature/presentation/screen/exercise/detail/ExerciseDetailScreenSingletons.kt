package ego.emy.eyegym.feature.presentation.screen.exercise.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the list-item lambda in an object property, so every use shares one instance created once.
 */
object ExerciseDetailScreenSingletons {

    // Empty list item that only takes up space with an 8:3 aspect ratio.
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.aspectRatio(8f / 3f))
    }
}
