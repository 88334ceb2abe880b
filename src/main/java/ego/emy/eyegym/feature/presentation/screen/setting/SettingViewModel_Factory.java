/*
 * Builds SettingViewModel objects for Dagger. Each get() asks the held provider for a
 * SettingUseCases and hands it to newInstance, so the provider decides whether that value is fresh
 * or shared. create() wraps a provider in a new factory, and newInstance lets wiring code build
 * the view model directly from a ready dependency.
 */
package ego.emy.eyegym.feature.presentation.screen.setting;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Held unresolved: the provider is only queried inside get(), never in the constructor.
   */
  private final Provider<SettingUseCases> settingUseCasesProvider;

  public SettingViewModel_Factory(Provider<SettingUseCases> settingUseCasesProvider) {
    this.settingUseCasesProvider = settingUseCasesProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(settingUseCasesProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingUseCases> settingUseCasesProvider) {
    return new SettingViewModel_Factory(settingUseCasesProvider);
  }

  public static SettingViewModel newInstance(SettingUseCases settingUseCases) {
    return new SettingViewModel(settingUseCases);
  }
}
