/*
 * Presents TestColorblindnessViewModel_HiltModules.KeyModule.provide() as a Factory<String> that
 * Dagger can call. get() and the static provide() both return the module's class-name string after
 * a null check. With no state to hold, the factory is a single instance reached through create().
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestColorblindnessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestColorblindnessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, instead of passing null into
    // the string set.
    return Preconditions.checkNotNullFromProvides(TestColorblindnessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on first create() call; class loading guarantees one INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TestColorblindnessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestColorblindnessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
