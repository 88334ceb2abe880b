/*
 * Builds ExerciseDetailViewModel instances from three providers: settings use cases, the stimulus
 * use case and exercise use cases. The providers are stored at construction and resolved only
 * inside get, in that order, each time a view model is requested. newInstance then passes the
 * three values by position to the view model constructor, so its parameter order must match.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases;
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases;
import ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase;

import javax.inject.Provider;

public final class ExerciseDetailViewModel_Factory implements Factory<ExerciseDetailViewModel> {
  private final Provider<SettingUseCases> settingUseCasesProvider;

  private final Provider<StimulusUseCase> stimulusUseCaseProvider;

  private final Provider<ExerciseUseCases> exerciseUseCasesProvider;

  public ExerciseDetailViewModel_Factory(Provider<SettingUseCases> settingUseCasesProvider,
      Provider<StimulusUseCase> stimulusUseCaseProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider) {
    this.settingUseCasesProvider = settingUseCasesProvider;
    this.stimulusUseCaseProvider = stimulusUseCaseProvider;
    this.exerciseUseCasesProvider = exerciseUseCasesProvider;
  }

  /**
   * Returns a new view model on each call. Any sharing of the three dependencies comes from how
   * their providers are scoped.
   */
  @Override
  public ExerciseDetailViewModel get() {
    return newInstance(settingUseCasesProvider.get(), stimulusUseCaseProvider.get(), exerciseUseCasesProvider.get());
  }

  public static ExerciseDetailViewModel_Factory create(
      Provider<SettingUseCases> settingUseCasesProvider,
      Provider<StimulusUseCase> stimulusUseCaseProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider) {
    return new ExerciseDetailViewModel_Factory(settingUseCasesProvider, stimulusUseCaseProvider, exerciseUseCasesProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a view model without a
   * factory.
   */
  public static ExerciseDetailViewModel newInstance(SettingUseCases settingUseCases,
      StimulusUseCase stimulusUseCase, ExerciseUseCases exerciseUseCases) {
    return new ExerciseDetailViewModel(settingUseCases, stimulusUseCase, exerciseUseCases);
  }
}
