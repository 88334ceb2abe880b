/*
 * Builds the exercise repository through EyeGumModule with no inputs; a null result throws
 * NullPointerException here rather than reaching consumers.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.domain.repository.ExerciseRepository;

public final class EyeGumModule_ProvideExerciseRepositoryFactory {
  public static ExerciseRepository provideExerciseRepository() {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideExerciseRepository());
  }
}
