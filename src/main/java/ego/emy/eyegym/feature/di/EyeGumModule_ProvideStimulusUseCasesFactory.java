/*
 * Builds StimulusUseCase from the application through EyeGumModule's provideStimulusUseCases; the
 * result is checked, and a null throws NullPointerException.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Preconditions;
import android.app.Application;
import ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase;

public final class EyeGumModule_ProvideStimulusUseCasesFactory {
  public static StimulusUseCase provideStimulusUseCases(Application app) {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideStimulusUseCases(app));
  }
}
