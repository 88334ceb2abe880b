/*
 * Registers TestContrastViewModel through two Dagger contributions. BindsModule enters it into the
 * ViewModel map keyed by its fully qualified class name. KeyModule adds that same name to a string
 * set. Both literals have to be edited together, because nothing ties either of them to the class
 * itself.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.contrast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestContrastViewModel_HiltModules {
  private TestContrastViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastViewModel")
    public abstract ViewModel binds(TestContrastViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static and argument-free, so Dagger invokes it without an instance of the module.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastViewModel";
    }
  }
}
