/*
 * Builds SettingUseCases through EyeGumModule from the settings repository, the notification
 * repository and the application, passed in that order; if the module returns null,
 * NullPointerException is thrown instead.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.domain.repository.NotificationRepository;
import ego.emy.eyegym.feature.domain.repository.SettingsRepository;
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases;

public final class EyeGumModule_ProvideSettingUseCasesFactory {
  public static SettingUseCases provideSettingUseCases(SettingsRepository settingsRepository, NotificationRepository notificationRepository, Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideSettingUseCases(settingsRepository, notificationRepository, app));
  }
}
