/*
 * Backs SettingsRepository with the given EyeGumDatabase via EyeGumModule, the same input the
 * notification and recommended-app repositories take; a null result throws NullPointerException.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.data.local.EyeGumDatabase;
import ego.emy.eyegym.feature.domain.repository.SettingsRepository;

public final class EyeGumModule_ProvideSettingsRepositoryFactory {
  public static SettingsRepository provideSettingsRepository(EyeGumDatabase db) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideSettingsRepository(db));
  }
}
