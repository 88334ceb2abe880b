/*
 * Exposes TestSensitivityViewModel to Dagger twice. BindsModule maps its fully qualified class
 * name to the instance as a ViewModel, and KeyModule adds that exact name to a string set. Because
 * both are plain literals, moving or renaming the class requires editing both together.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestSensitivityViewModel_HiltModules {
  private TestSensitivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger reuses its existing TestSensitivityViewModel binding for this entry, upcast to
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityViewModel")
    public abstract ViewModel binds(TestSensitivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so no KeyModule instance is needed; its private constructor blocks creating one.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityViewModel";
    }
  }
}
