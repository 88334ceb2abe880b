/*
 * Creates TestColorblindnessViewModel objects on request from Dagger. The factory holds no fields
 * because the view model's constructor takes nothing, so create() can hand out one shared factory.
 * Each get() call still produces a separate view model via newInstance.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness;

import dagger.internal.Factory;

public final class TestColorblindnessViewModel_Factory implements Factory<TestColorblindnessViewModel> {
  @Override
  public TestColorblindnessViewModel get() {
    return newInstance();
  }

  public static TestColorblindnessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so wiring code can build the view model without first obtaining a factory.
   */
  public static TestColorblindnessViewModel newInstance() {
    return new TestColorblindnessViewModel();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created once and only when
   * create() is called.
   */
  private static final class InstanceHolder {
    private static final TestColorblindnessViewModel_Factory INSTANCE = new TestColorblindnessViewModel_Factory();
  }
}
