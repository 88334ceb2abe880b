/*
 * Builds TestSensitivityViewModel objects for Dagger. The view model's constructor takes no
 * arguments, so the factory keeps no fields and create() returns one shared factory. A new view
 * model is made on each get() through newInstance.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity;

import dagger.internal.Factory;

public final class TestSensitivityViewModel_Factory implements Factory<TestSensitivityViewModel> {
  @Override
  public TestSensitivityViewModel get() {
    return newInstance();
  }

  public static TestSensitivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Public static entry point for wiring code that needs the view model without a factory object.
   */
  public static TestSensitivityViewModel newInstance() {
    return new TestSensitivityViewModel();
  }

  /**
   * Lazy holder; the JVM runs its initializer once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TestSensitivityViewModel_Factory INSTANCE = new TestSensitivityViewModel_Factory();
  }
}
