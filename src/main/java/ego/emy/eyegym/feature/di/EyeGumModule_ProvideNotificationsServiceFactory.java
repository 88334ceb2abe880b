/*
 * Supplies NotificationCheckerUseCase, which EyeGumModule builds from the application;
 * NullPointerException is thrown if the module returns null.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase;

public final class EyeGumModule_ProvideNotificationsServiceFactory {
  public static NotificationCheckerUseCase provideNotificationsService(Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideNotificationsService(app));
  }
}
