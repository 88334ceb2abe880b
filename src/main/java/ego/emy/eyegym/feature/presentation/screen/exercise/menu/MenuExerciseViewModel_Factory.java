/*
 * Builds MenuExerciseViewModel instances from a single ExerciseUseCases provider. The provider is
 * stored at construction, and on each get call it is resolved and passed to newInstance.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.menu;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases;

import javax.inject.Provider;

public final class MenuExerciseViewModel_Factory implements Factory<MenuExerciseViewModel> {
  private final Provider<ExerciseUseCases> exerciseUseCasesProvider;

  public MenuExerciseViewModel_Factory(Provider<ExerciseUseCases> exerciseUseCasesProvider) {
    this.exerciseUseCasesProvider = exerciseUseCasesProvider;
  }

  /**
   * Returns a new view model on each call. Only the provider decides whether the use cases object
   * is shared between them.
   */
  @Override
  public MenuExerciseViewModel get() {
    return newInstance(exerciseUseCasesProvider.get());
  }

  public static MenuExerciseViewModel_Factory create(
      Provider<ExerciseUseCases> exerciseUseCasesProvider) {
    return new MenuExerciseViewModel_Factory(exerciseUseCasesProvider);
  }

  /**
   * Static, so a view model can be built from a ready ExerciseUseCases without a factory.
   */
  public static MenuExerciseViewModel newInstance(ExerciseUseCases exerciseUseCases) {
    return new MenuExerciseViewModel(exerciseUseCases);
  }
}
