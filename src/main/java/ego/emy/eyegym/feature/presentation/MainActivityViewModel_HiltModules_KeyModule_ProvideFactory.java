/*
 * Returns the key string from KeyModule.provide and fails with NullPointerException if that key is
 * null.
 */
package ego.emy.eyegym.feature.presentation;

import dagger.internal.Preconditions;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainActivityViewModel_HiltModules.KeyModule.provide());
  }
}
