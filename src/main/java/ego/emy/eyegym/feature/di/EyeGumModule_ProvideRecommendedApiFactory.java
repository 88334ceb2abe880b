/*
 * Makes RecommendedApi through EyeGumModule with no inputs and fails with NullPointerException on
 * a null result.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.data.remote.RecommendedApi;

public final class EyeGumModule_ProvideRecommendedApiFactory {
  public static RecommendedApi provideRecommendedApi() {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideRecommendedApi());
  }
}
