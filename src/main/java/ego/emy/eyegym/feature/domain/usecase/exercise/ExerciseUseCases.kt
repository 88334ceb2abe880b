/*
 * Groups the exercise use cases so they can be injected as one object.
 */
package ego.emy.eyegym.feature.domain.usecase.exercise

data class ExerciseUseCases(
    val getAllExerciseUseCase: GetAllExerciseUseCase
)
