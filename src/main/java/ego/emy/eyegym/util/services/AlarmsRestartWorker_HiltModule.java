/*
 * Puts the AlarmsRestartWorker assisted factory into a map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package ego.emy.eyegym.util.services;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AlarmsRestartWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ego.emy.eyegym.util.services.AlarmsRestartWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AlarmsRestartWorker_AssistedFactory factory);
}
