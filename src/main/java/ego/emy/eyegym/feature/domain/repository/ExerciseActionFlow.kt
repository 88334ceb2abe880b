/*
 * Exposes two exercise UI-state streams, one for previewing and one for performing.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import kotlinx.coroutines.flow.Flow

interface ExerciseActionFlow {
    fun preview(): Flow<ExerciseUiState>
    fun fulfillment(): Flow<ExerciseUiState>
}
