/*
 * Exposes the KeyModule name as a Dagger Factory: get and the static provide both return
 * TrainingDetailViewModel_HiltModules.KeyModule.provide(), and create hands out one shared
 * factory.
 */
package ego.emy.eyegym.feature.presentation.screen.training.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrainingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is initialized once, on first use, so every caller of create receives the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(TrainingDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrainingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrainingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
