/*
 * Implements the assisted factory by forwarding each create(context, parameters) call to an
 * AlarmsRestartWorker_Factory, so every call yields a new worker. The static create wraps a single
 * implementation in a Provider that returns that same instance each time.
 */
package ego.emy.eyegym.util.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AlarmsRestartWorker_AssistedFactory_Impl implements AlarmsRestartWorker_AssistedFactory {
  private final AlarmsRestartWorker_Factory delegateFactory;

  AlarmsRestartWorker_AssistedFactory_Impl(AlarmsRestartWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AlarmsRestartWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AlarmsRestartWorker_AssistedFactory> create(
      AlarmsRestartWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AlarmsRestartWorker_AssistedFactory_Impl(delegateFactory));
  }
}
