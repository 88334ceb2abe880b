/*
 * Assisted factory type through which Hilt's WorkManager support builds AlarmsRestartWorker
 * instances.
 */
package ego.emy.eyegym.util.services;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AlarmsRestartWorker_AssistedFactory extends WorkerAssistedFactory<AlarmsRestartWorker> {
}
