/*
 * Gets the database from EyeGumModule's single instance, built for the given application, and
 * throws NullPointerException instead of passing on a null.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.data.local.EyeGumDatabase;

public final class EyeGumModule_ProvideDatabaseFactory {
  public static EyeGumDatabase provideDatabase(Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideDatabase(app));
  }
}
