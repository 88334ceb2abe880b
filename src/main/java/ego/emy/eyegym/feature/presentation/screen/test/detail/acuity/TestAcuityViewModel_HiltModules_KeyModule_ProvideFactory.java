/*
 * Wraps TestAcuityViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<String>. Each
 * get() delegates to the static provide(), which checks the module's return value for null before
 * returning it. The factory carries no state, so create() returns one shared instance.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.acuity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestAcuityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestAcuityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null;
    // otherwise the class-name string passes through unchanged.
    return Preconditions.checkNotNullFromProvides(TestAcuityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final TestAcuityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestAcuityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
