/*
 * Registers TestResultViewModel through two Dagger modules: BindsModule puts the instance into a
 * map of ViewModel keyed by the class's full name, and KeyModule adds that same name to a set of
 * strings.
 */
package ego.emy.eyegym.feature.presentation.screen.test.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestResultViewModel_HiltModules {
  private TestResultViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.screen.test.result.TestResultViewModel")
    public abstract ViewModel binds(TestResultViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ego.emy.eyegym.feature.presentation.screen.test.result.TestResultViewModel";
    }
  }
}
