/*
 * Returns the full exercise list straight from the repository, synchronously, with no filtering or
 * sorting.
 */
package ego.emy.eyegym.feature.domain.usecase.exercise

import ego.emy.eyegym.feature.domain.model.ExerciseItem
import ego.emy.eyegym.feature.domain.repository.ExerciseRepository

class GetAllExerciseUseCase(private val repository: ExerciseRepository) {

    operator fun invoke(): List<ExerciseItem> = repository.getExercises()

}
