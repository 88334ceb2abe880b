/*
 * Supplies exercise items as a plain list, without suspending or streaming.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.domain.model.ExerciseItem

interface ExerciseRepository {
    fun getExercises(): List<ExerciseItem>
}
