package ego.emy.eyegym.feature.presentation.navigation.detail

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * Adds no destinations, so calling it leaves the builder's graph unchanged.
 */
fun NavGraphBuilder.DetailGraph(
    navController: NavController
){

}
