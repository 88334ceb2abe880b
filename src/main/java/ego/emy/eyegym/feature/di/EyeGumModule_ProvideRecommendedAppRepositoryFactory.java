/*
 * Combines the local EyeGumDatabase and the remote RecommendedApi into one
 * RecommendedAppRepository through EyeGumModule, so both bindings must resolve first; a null
 * result throws NullPointerException.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.data.local.EyeGumDatabase;
import ego.emy.eyegym.feature.data.remote.RecommendedApi;
import ego.emy.eyegym.feature.domain.repository.RecommendedAppRepository;

public final class EyeGumModule_ProvideRecommendedAppRepositoryFactory {
  public static RecommendedAppRepository provideRecommendedAppRepository(EyeGumDatabase db, RecommendedApi api) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideRecommendedAppRepository(db, api));
  }
}
