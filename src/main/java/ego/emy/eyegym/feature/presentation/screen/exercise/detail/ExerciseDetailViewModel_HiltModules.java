/*
 * Registers ExerciseDetailViewModel for Hilt's view-model lookup. BindsModule maps the view
 * model's fully qualified class name to it in the ViewModel map, and KeyModule adds the same name
 * to the key set, so the two strings must not diverge.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExerciseDetailViewModel_HiltModules {
  private ExerciseDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseDetailViewModel")
    public abstract ViewModel binds(ExerciseDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds. If they differ, this key points at no entry in the view
      // model map.
      return "ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseDetailViewModel";
    }
  }
}
