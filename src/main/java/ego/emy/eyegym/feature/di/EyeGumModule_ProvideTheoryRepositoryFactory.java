/*
 * Builds TheoryRepository from the application via EyeGumModule and rejects a null result with
 * NullPointerException before it reaches any consumer.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.domain.repository.TheoryRepository;

public final class EyeGumModule_ProvideTheoryRepositoryFactory {
  public static TheoryRepository provideTheoryRepository(Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideTheoryRepository(app));
  }
}
