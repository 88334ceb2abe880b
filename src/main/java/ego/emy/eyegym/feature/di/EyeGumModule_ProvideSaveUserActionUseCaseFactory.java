/*
 * Builds SaveUserActionUseCase around the given UserActionRepository via EyeGumModule;
 * TestUseCases' factory takes the same repository type, and a null result throws
 * NullPointerException.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import ego.emy.eyegym.feature.domain.repository.UserActionRepository;
import ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase;

public final class EyeGumModule_ProvideSaveUserActionUseCaseFactory {
  public static SaveUserActionUseCase provideSaveUserActionUseCase(UserActionRepository userActionRepository) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideSaveUserActionUseCase(userActionRepository));
  }
}
