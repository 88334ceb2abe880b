/*
 * Builds TestUseCases from the given TestRepository and UserActionRepository through EyeGumModule,
 * in that order; the second is the type SaveUserActionUseCase's factory also takes, and a null
 * result throws.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.domain.repository.TestRepository;
import ego.emy.eyegym.feature.domain.repository.UserActionRepository;
import ego.emy.eyegym.feature.domain.usecase.test.TestUseCases;

public final class EyeGumModule_ProvideTestUseCasesFactory {
  public static TestUseCases provideTestUseCases(TestRepository testRepository, UserActionRepository userActionRepository) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideTestUseCases(testRepository, userActionRepository));
  }
}
