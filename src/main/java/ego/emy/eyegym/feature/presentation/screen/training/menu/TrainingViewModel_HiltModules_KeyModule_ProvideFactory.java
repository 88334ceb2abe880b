package ego.emy.eyegym.feature.presentation.screen.training.menu;

import dagger.internal.Preconditions;

public final class TrainingViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrainingViewModel_HiltModules.KeyModule.provide());
  }
}
