/*
 * Makes TestRepository via EyeGumModule with no inputs; NullPointerException is thrown if the
 * module returns null.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.domain.repository.TestRepository;

public final class EyeGumModule_ProvideTestRepositoryFactory {
  public static TestRepository provideTestRepository() {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideTestRepository());
  }
}
