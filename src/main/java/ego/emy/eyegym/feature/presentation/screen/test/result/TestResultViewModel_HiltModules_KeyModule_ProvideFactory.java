/*
 * Exposes the KeyModule name as a Dagger Factory: get and the static provide both return
 * TestResultViewModel_HiltModules.KeyModule.provide(), and create hands out one shared factory.
 */
package ego.emy.eyegym.feature.presentation.screen.test.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is initialized once, on first use, so every caller of create receives the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(TestResultViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
