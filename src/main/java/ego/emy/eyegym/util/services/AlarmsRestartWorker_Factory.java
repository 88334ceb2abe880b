/*
 * Constructs AlarmsRestartWorker from a context and WorkerParameters. The factory holds no state
 * or injected dependencies, so get simply forwards to the static newInstance, and create returns a
 * fresh factory.
 */
package ego.emy.eyegym.util.services;

import android.content.Context;

import androidx.work.WorkerParameters;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AlarmsRestartWorker_Factory {
  public AlarmsRestartWorker_Factory() {
  }

  public AlarmsRestartWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params);
  }

  public static AlarmsRestartWorker_Factory create() {
    return new AlarmsRestartWorker_Factory();
  }

  public static AlarmsRestartWorker newInstance(Context appContext, WorkerParameters params) {
    return new AlarmsRestartWorker(appContext, params);
  }
}
