/*
 * Supplies a TrainingRepository by calling provideTrainingRepository on the EyeGumModule
 * singleton. The binding needs no inputs, so every create call returns one shared factory.
 */
package ego.emy.eyegym.feature.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ego.emy.eyegym.feature.domain.repository.TrainingRepository;

public final class EyeGumModule_ProvideTrainingRepositoryFactory implements Factory<TrainingRepository> {
  @Override
  public TrainingRepository get() {
    return provideTrainingRepository();
  }

  public static EyeGumModule_ProvideTrainingRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so it can be called without a factory. checkNotNullFromProvides throws if the module
   * returns null, so null is never handed on.
   */
  public static TrainingRepository provideTrainingRepository() {
    return Preconditions.checkNotNullFromProvides(EyeGumModule.INSTANCE.provideTrainingRepository());
  }

  /**
   * Java runs a class's initializer only once, on first use, so INSTANCE is built the first time
   * create is called.
   */
  private static final class InstanceHolder {
    private static final EyeGumModule_ProvideTrainingRepositoryFactory INSTANCE = new EyeGumModule_ProvideTrainingRepositoryFactory();
  }
}
