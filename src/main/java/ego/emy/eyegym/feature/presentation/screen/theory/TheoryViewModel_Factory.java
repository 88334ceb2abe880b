/*
 * Builds TheoryViewModel instances for the dependency graph: it keeps a provider of
 * TheoryUseCases, and each get pulls one value and passes it to the view-model constructor through
 * newInstance.
 */
package ego.emy.eyegym.feature.presentation.screen.theory;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.usecase.theory.TheoryUseCases;

import javax.inject.Provider;

public final class TheoryViewModel_Factory implements Factory<TheoryViewModel> {
  private final Provider<TheoryUseCases> theoryUseCasesProvider;

  public TheoryViewModel_Factory(Provider<TheoryUseCases> theoryUseCasesProvider) {
    this.theoryUseCasesProvider = theoryUseCasesProvider;
  }

  @Override
  public TheoryViewModel get() {
    // Every call builds a new view model; whether the TheoryUseCases is shared depends on the
    // provider.
    return newInstance(theoryUseCasesProvider.get());
  }

  public static TheoryViewModel_Factory create(Provider<TheoryUseCases> theoryUseCasesProvider) {
    return new TheoryViewModel_Factory(theoryUseCasesProvider);
  }

  public static TheoryViewModel newInstance(TheoryUseCases theoryUseCases) {
    return new TheoryViewModel(theoryUseCases);
  }
}
