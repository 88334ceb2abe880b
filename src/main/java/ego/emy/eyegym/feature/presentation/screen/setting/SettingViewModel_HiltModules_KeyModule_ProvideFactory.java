package ego.emy.eyegym.feature.presentation.screen.setting;

import dagger.internal.Preconditions;

public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingViewModel_HiltModules.KeyModule.provide());
  }
}
