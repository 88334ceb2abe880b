/*
 * Adapts TestContrastViewModel_HiltModules.KeyModule.provide() into a Dagger Factory<String>. Both
 * get() and the static provide() return the module's class-name string, null-checked. The factory
 * holds no fields, so create() always returns the same instance.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.contrast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestContrastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestContrastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides raises NullPointerException if the module returns null; otherwise
    // it returns the string unchanged.
    return Preconditions.checkNotNullFromProvides(TestContrastViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom keeps INSTANCE unbuilt until create() is first called.
   */
  private static final class InstanceHolder {
    private static final TestContrastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestContrastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
