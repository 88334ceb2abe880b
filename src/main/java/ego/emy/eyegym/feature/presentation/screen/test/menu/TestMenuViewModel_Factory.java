/*
 * Builds TestMenuViewModel instances for the dependency graph: it keeps a provider of
 * TestUseCases, and each get pulls one value and passes it to the view-model constructor through
 * newInstance.
 */
package ego.emy.eyegym.feature.presentation.screen.test.menu;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.usecase.test.TestUseCases;

import javax.inject.Provider;

public final class TestMenuViewModel_Factory implements Factory<TestMenuViewModel> {
  private final Provider<TestUseCases> testUseCasesProvider;

  public TestMenuViewModel_Factory(Provider<TestUseCases> testUseCasesProvider) {
    this.testUseCasesProvider = testUseCasesProvider;
  }

  @Override
  public TestMenuViewModel get() {
    // Every call builds a new view model; whether the TestUseCases is shared depends on the
    // provider.
    return newInstance(testUseCasesProvider.get());
  }

  public static TestMenuViewModel_Factory create(Provider<TestUseCases> testUseCasesProvider) {
    return new TestMenuViewModel_Factory(testUseCasesProvider);
  }

  public static TestMenuViewModel newInstance(TestUseCases testUseCases) {
    return new TestMenuViewModel(testUseCases);
  }
}
