/*
 * Produces TestContrastViewModel objects for Dagger. Its constructor needs no arguments, so the
 * factory keeps no state and create() returns one shared instance. Every get() call builds a new
 * view model through newInstance.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.contrast;

import dagger.internal.Factory;

public final class TestContrastViewModel_Factory implements Factory<TestContrastViewModel> {
  @Override
  public TestContrastViewModel get() {
    return newInstance();
  }

  public static TestContrastViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestContrastViewModel newInstance() {
    return new TestContrastViewModel();
  }

  /**
   * INSTANCE is built lazily when create() first touches this holder, and only once.
   */
  private static final class InstanceHolder {
    private static final TestContrastViewModel_Factory INSTANCE = new TestContrastViewModel_Factory();
  }
}
