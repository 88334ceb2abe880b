/*
 * Turns a TheoryRepository, such as the one from EyeGumModule_ProvideTheoryRepositoryFactory, into
 * TheoryUseCases through EyeGumModule's single instance; a null result throws.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.domain.repository.TheoryRepository;
import ego.emy.eyegym.feature.domain.usecase.theory.TheoryUseCases;

public final class EyeGumModule_ProvideTheoryUseCasesFactory {
  public static TheoryUseCases provideTheoryUseCases(TheoryRepository repository) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideTheoryUseCases(repository));
  }
}
