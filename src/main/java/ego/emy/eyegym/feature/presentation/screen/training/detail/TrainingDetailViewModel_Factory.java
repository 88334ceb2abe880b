/*
 * Builds TrainingDetailViewModel instances from five dependencies: a TrainingRepository,
 * SettingUseCases, StimulusUseCase, SaveUserActionUseCase and ExerciseUseCases. Each has its own
 * provider field, set once in the constructor. get reads all five and forwards them to
 * newInstance, which calls the view-model constructor with the same argument order.
 */
package ego.emy.eyegym.feature.presentation.screen.training.detail;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.repository.TrainingRepository;
import ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase;
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases;
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases;
import ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase;

import javax.inject.Provider;

public final class TrainingDetailViewModel_Factory implements Factory<TrainingDetailViewModel> {
  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<SettingUseCases> settingUseCasesProvider;

  private final Provider<StimulusUseCase> stimulusUseCaseProvider;

  private final Provider<SaveUserActionUseCase> saveUserActionUseCaseProvider;

  private final Provider<ExerciseUseCases> exerciseUseCasesProvider;

  public TrainingDetailViewModel_Factory(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<SettingUseCases> settingUseCasesProvider,
      Provider<StimulusUseCase> stimulusUseCaseProvider,
      Provider<SaveUserActionUseCase> saveUserActionUseCaseProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.settingUseCasesProvider = settingUseCasesProvider;
    this.stimulusUseCaseProvider = stimulusUseCaseProvider;
    this.saveUserActionUseCaseProvider = saveUserActionUseCaseProvider;
    this.exerciseUseCasesProvider = exerciseUseCasesProvider;
  }

  @Override
  public TrainingDetailViewModel get() {
    // Providers are called left to right in constructor order; each get produces a new view model,
    // while whether the five dependencies are new or shared depends on their providers.
    return newInstance(trainingRepositoryProvider.get(), settingUseCasesProvider.get(), stimulusUseCaseProvider.get(), saveUserActionUseCaseProvider.get(), exerciseUseCasesProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get runs, so building the factory
   * constructs no dependency.
   */
  public static TrainingDetailViewModel_Factory create(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<SettingUseCases> settingUseCasesProvider,
      Provider<StimulusUseCase> stimulusUseCaseProvider,
      Provider<SaveUserActionUseCase> saveUserActionUseCaseProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider) {
    return new TrainingDetailViewModel_Factory(trainingRepositoryProvider, settingUseCasesProvider, stimulusUseCaseProvider, saveUserActionUseCaseProvider, exerciseUseCasesProvider);
  }

  /**
   * Parameter order must match the TrainingDetailViewModel constructor; since all five types
   * differ, a wrong order is a compile error rather than a swapped argument.
   */
  public static TrainingDetailViewModel newInstance(TrainingRepository trainingRepository,
      SettingUseCases settingUseCases, StimulusUseCase stimulusUseCase,
      SaveUserActionUseCase saveUserActionUseCase, ExerciseUseCases exerciseUseCases) {
    return new TrainingDetailViewModel(trainingRepository, settingUseCases, stimulusUseCase, saveUserActionUseCase, exerciseUseCases);
  }
}
