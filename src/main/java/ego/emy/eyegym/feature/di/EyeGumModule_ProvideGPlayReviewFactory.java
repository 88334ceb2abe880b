/*
 * Builds GetGPlayReview on top of the supplied GoPlayMarket, so the market binding must resolve
 * first; a null from EyeGumModule throws NullPointerException.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.domain.usecase.drawer.GetGPlayReview;
import ego.emy.eyegym.feature.domain.usecase.drawer.GoPlayMarket;

public final class EyeGumModule_ProvideGPlayReviewFactory {
  public static GetGPlayReview provideGPlayReview(GoPlayMarket goPlayMarket) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideGPlayReview(goPlayMarket));
  }
}
