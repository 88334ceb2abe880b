/*
 * Registers MainActivityViewModel for Hilt's view-model lookup. BindsModule puts the view model
 * into a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of keys. The two strings must stay identical.
 */
package ego.emy.eyegym.feature.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  /**
   * Private, so this class serves only as a container for the two nested modules.
   */
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds exactly, or this key will name no entry in the view
      // model map.
      return "ego.emy.eyegym.feature.presentation.MainActivityViewModel";
    }
  }
}
