/*
 * Backs NotificationRepository with the given EyeGumDatabase through EyeGumModule, so the database
 * is its only input; the null check throws rather than returning null.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.data.local.EyeGumDatabase;
import ego.emy.eyegym.feature.domain.repository.NotificationRepository;

public final class EyeGumModule_ProvideNotificationRepositoryFactory {
  public static NotificationRepository provideNotificationRepository(EyeGumDatabase db) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideNotificationRepository(db));
  }
}
