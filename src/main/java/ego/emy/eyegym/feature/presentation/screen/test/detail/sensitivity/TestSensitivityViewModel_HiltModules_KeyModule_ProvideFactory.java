/*
 * Turns TestSensitivityViewModel_HiltModules.KeyModule.provide() into a Factory<String> for
 * Dagger. get() forwards to the static provide(), which null-checks the module's class-name string
 * before returning it. The factory has no state and is shared through create().
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestSensitivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestSensitivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // NullPointerException is thrown here if the module returns null; a non-null string is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(TestSensitivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created on first use of create(), once per class loader.
   */
  private static final class InstanceHolder {
    private static final TestSensitivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestSensitivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
