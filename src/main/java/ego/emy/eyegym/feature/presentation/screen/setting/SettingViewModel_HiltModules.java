/*
 * Registers SettingViewModel with Dagger through two multibindings. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings. The two literals are identical, so each set entry names a key of the
 * map.
 */
package ego.emy.eyegym.feature.presentation.screen.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  /**
   * Private so the holder is never instantiated; only its nested modules matter.
   */
  private SettingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.screen.setting.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ego.emy.eyegym.feature.presentation.screen.setting.SettingViewModel";
    }
  }
}
