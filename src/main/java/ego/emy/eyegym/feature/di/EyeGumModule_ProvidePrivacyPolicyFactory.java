/*
 * Builds OpenPrivacyPolicy from the application through EyeGumModule's single instance and throws
 * NullPointerException rather than returning null.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.domain.usecase.drawer.OpenPrivacyPolicy;

public final class EyeGumModule_ProvidePrivacyPolicyFactory {
  public static OpenPrivacyPolicy providePrivacyPolicy(Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.providePrivacyPolicy(app));
  }
}
