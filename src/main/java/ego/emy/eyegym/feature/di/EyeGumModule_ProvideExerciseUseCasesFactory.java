/*
 * Turns the given ExerciseRepository into ExerciseUseCases through EyeGumModule; the repository
 * comes from the graph, and a null result throws NullPointerException.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.domain.repository.ExerciseRepository;
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases;

public final class EyeGumModule_ProvideExerciseUseCasesFactory {
  public static ExerciseUseCases provideExerciseUseCases(ExerciseRepository repository) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideExerciseUseCases(repository));
  }
}
