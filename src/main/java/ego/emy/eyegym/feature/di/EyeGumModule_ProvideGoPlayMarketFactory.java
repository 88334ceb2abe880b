/*
 * Asks EyeGumModule for a GoPlayMarket built with the application, the input that GetGPlayReview's
 * factory takes; a null result throws.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.domain.usecase.drawer.GoPlayMarket;

public final class EyeGumModule_ProvideGoPlayMarketFactory {
  public static GoPlayMarket provideGoPlayMarket(Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideGoPlayMarket(app));
  }
}
