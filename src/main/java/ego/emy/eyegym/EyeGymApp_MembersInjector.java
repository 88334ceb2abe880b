/*
 * Sets EyeGymApp's workerFactory field directly, so that field cannot be private; the annotation
 * names the field being injected.
 */
package ego.emy.eyegym;

import androidx.hilt.work.HiltWorkerFactory;
import dagger.internal.InjectedFieldSignature;

public final class EyeGymApp_MembersInjector {
  @InjectedFieldSignature("ego.emy.eyegym.EyeGymApp.workerFactory")
  public static void injectWorkerFactory(EyeGymApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
