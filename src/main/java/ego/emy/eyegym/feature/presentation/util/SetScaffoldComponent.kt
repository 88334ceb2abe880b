/*
 * Pairs a Material scaffold state with a callback that accepts scaffold components.
 */
package ego.emy.eyegym.feature.presentation.util

import androidx.compose.material.ScaffoldState

class SetScaffoldComponent(
    val scaffoldState: ScaffoldState,
    val setScaffoldComponents: (ScaffoldComponents) -> Unit
)
