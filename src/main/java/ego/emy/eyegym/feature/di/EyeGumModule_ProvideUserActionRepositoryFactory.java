/*
 * Supplies a UserActionRepository built from an EyeGumDatabase. On each call, get pulls a database
 * from the stored provider and passes it to provideUserActionRepository on the EyeGumModule
 * singleton.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ego.emy.eyegym.feature.data.local.EyeGumDatabase;
import ego.emy.eyegym.feature.domain.repository.UserActionRepository;

import javax.inject.Provider;

public final class EyeGumModule_ProvideUserActionRepositoryFactory implements Factory<UserActionRepository> {
  /**
   * The database is resolved only inside get, so building this factory never touches it.
   */
  private final Provider<EyeGumDatabase> dbProvider;

  public EyeGumModule_ProvideUserActionRepositoryFactory(Provider<EyeGumDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserActionRepository get() {
    return provideUserActionRepository(dbProvider.get());
  }

  public static EyeGumModule_ProvideUserActionRepositoryFactory create(
      Provider<EyeGumDatabase> dbProvider) {
    return new EyeGumModule_ProvideUserActionRepositoryFactory(dbProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null instead of passing the null
   * on.
   */
  public static UserActionRepository provideUserActionRepository(EyeGumDatabase db) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideUserActionRepository(db));
  }
}
