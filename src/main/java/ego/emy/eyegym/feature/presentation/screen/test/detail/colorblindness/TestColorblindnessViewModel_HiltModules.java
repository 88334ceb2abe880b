/*
 * Contributes TestColorblindnessViewModel to Dagger's multibindings. BindsModule maps its fully
 * qualified class name to the instance as a ViewModel, and KeyModule adds the identical name to a
 * set of strings. The key and the set entry must read the same, so the set names a key present in
 * the map.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestColorblindnessViewModel_HiltModules {
  private TestColorblindnessViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessViewModel")
    public abstract ViewModel binds(TestColorblindnessViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * No dependencies and static, so Dagger calls it directly without creating KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessViewModel";
    }
  }
}
