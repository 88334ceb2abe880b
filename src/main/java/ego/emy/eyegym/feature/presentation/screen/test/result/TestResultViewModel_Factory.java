/*
 * Builds TestResultViewModel instances by drawing a SaveUserActionUseCase, a TestUseCases and a
 * SavedStateHandle from three providers and passing them, in that order, to the view-model
 * constructor. create wraps the providers in a factory, and newInstance is the direct constructor
 * call that get relies on.
 */
package ego.emy.eyegym.feature.presentation.screen.test.result;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase;
import ego.emy.eyegym.feature.domain.usecase.test.TestUseCases;

import javax.inject.Provider;

public final class TestResultViewModel_Factory implements Factory<TestResultViewModel> {
  private final Provider<SaveUserActionUseCase> saveUserActionUseCaseProvider;

  private final Provider<TestUseCases> testUseCasesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TestResultViewModel_Factory(Provider<SaveUserActionUseCase> saveUserActionUseCaseProvider,
      Provider<TestUseCases> testUseCasesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.saveUserActionUseCaseProvider = saveUserActionUseCaseProvider;
    this.testUseCasesProvider = testUseCasesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TestResultViewModel get() {
    // Each provider is queried once per get, left to right, so a provider that creates fresh
    // objects yields a new set of dependencies for every view model.
    return newInstance(saveUserActionUseCaseProvider.get(), testUseCasesProvider.get(), savedStateHandleProvider.get());
  }

  public static TestResultViewModel_Factory create(
      Provider<SaveUserActionUseCase> saveUserActionUseCaseProvider,
      Provider<TestUseCases> testUseCasesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // create only stores the providers; nothing is resolved until get runs.
    return new TestResultViewModel_Factory(saveUserActionUseCaseProvider, testUseCasesProvider, savedStateHandleProvider);
  }

  public static TestResultViewModel newInstance(SaveUserActionUseCase saveUserActionUseCase,
      TestUseCases testUseCases, SavedStateHandle savedStateHandle) {
    // Argument order follows the TestResultViewModel constructor; the three types differ, so a
    // wrong order fails to compile instead of swapping values.
    return new TestResultViewModel(saveUserActionUseCase, testUseCases, savedStateHandle);
  }
}
