/*
 * Supplies TestAcuityViewModel objects for Dagger. The view model takes no constructor arguments,
 * so a single shared factory from create() serves every caller, while each get() still builds a
 * new view model through newInstance.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.acuity;

import dagger.internal.Factory;

public final class TestAcuityViewModel_Factory implements Factory<TestAcuityViewModel> {
  @Override
  public TestAcuityViewModel get() {
    return newInstance();
  }

  public static TestAcuityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestAcuityViewModel newInstance() {
    return new TestAcuityViewModel();
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call, and class initialization runs only
   * once per class loader.
   */
  private static final class InstanceHolder {
    private static final TestAcuityViewModel_Factory INSTANCE = new TestAcuityViewModel_Factory();
  }
}
