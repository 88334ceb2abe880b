/*
 * Exposes the MenuExerciseViewModel key string from KeyModule as a factory. The binding takes no
 * inputs, so create always returns one shared instance, built the first time it is needed.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide returns null, so null never reaches the
   * key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MenuExerciseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MenuExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
