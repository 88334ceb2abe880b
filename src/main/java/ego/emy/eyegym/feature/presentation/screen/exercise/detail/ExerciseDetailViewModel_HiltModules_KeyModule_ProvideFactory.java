/*
 * Exposes the ExerciseDetailViewModel key string from KeyModule as a factory. The binding has no
 * inputs, so create always hands back one shared instance, built on first use.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExerciseDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide returns null, so null never reaches the
   * key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExerciseDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExerciseDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
