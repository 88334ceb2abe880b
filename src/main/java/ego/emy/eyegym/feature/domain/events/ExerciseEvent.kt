/*
 * Sealed set of events the exercise screen can send; a `when` over ExerciseEvent can be
 * exhaustive, and the navigating events carry the NavHostController so their handler can change
 * screens directly.
 */
package ego.emy.eyegym.feature.domain.events

import androidx.navigation.NavHostController
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState

sealed class ExerciseEvent {
    data class Init(val exerciseNameResId: Int) : ExerciseEvent()
    object Start : ExerciseEvent()
    data class Skip(val navController: NavHostController) : ExerciseEvent()
    data class End(val navController: NavHostController) : ExerciseEvent()
    /**
     * ScreenOnResume and ScreenOnStop carry no data, so each is a single shared instance.
     */
    object ScreenOnResume : ExerciseEvent()
    object ScreenOnStop : ExerciseEvent()
    data class ShowDescription(val navController: NavHostController, val curState: ExerciseUiState) : ExerciseEvent()
}
