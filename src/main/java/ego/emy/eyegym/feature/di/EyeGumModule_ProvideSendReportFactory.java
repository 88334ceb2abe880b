/*
 * Creates SendReport from the application through EyeGumModule's single instance; a null return
 * throws NullPointerException here.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.domain.usecase.drawer.SendReport;

public final class EyeGumModule_ProvideSendReportFactory {
  public static SendReport provideSendReport(Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideSendReport(app));
  }
}
