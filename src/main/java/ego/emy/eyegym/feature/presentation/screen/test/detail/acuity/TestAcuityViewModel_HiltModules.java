/*
 * Makes TestAcuityViewModel known to Dagger in two places. BindsModule places the instance into
 * the ViewModel map under its fully qualified class name. KeyModule contributes the same name to a
 * string set. Renaming or moving the class means updating both literals together, since neither
 * follows the class automatically.
 */
package ego.emy.eyegym.feature.presentation.screen.test.detail.acuity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestAcuityViewModel_HiltModules {
  private TestAcuityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityViewModel")
    public abstract ViewModel binds(TestAcuityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating a KeyModule, whose constructor is private.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityViewModel";
    }
  }
}
