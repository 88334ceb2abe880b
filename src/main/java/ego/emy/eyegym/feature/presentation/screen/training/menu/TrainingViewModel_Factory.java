/*
 * Builds TrainingViewModel instances for Dagger by taking a NotificationCheckerUseCase from a
 * provider and passing it to the view model constructor. create wraps the provider, get resolves
 * it on demand, and newInstance is the direct constructor path that needs no provider.
 */
package ego.emy.eyegym.feature.presentation.screen.training.menu;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TrainingViewModel_Factory implements Factory<TrainingViewModel> {
  private final Provider<NotificationCheckerUseCase> notificationServiceProvider;

  public TrainingViewModel_Factory(
      Provider<NotificationCheckerUseCase> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public TrainingViewModel get() {
    // The provider is read on every call, so each get() makes a new view model with whatever
    // instance the provider returns at that moment.
    return newInstance(notificationServiceProvider.get());
  }

  public static TrainingViewModel_Factory create(
      Provider<NotificationCheckerUseCase> notificationServiceProvider) {
    return new TrainingViewModel_Factory(notificationServiceProvider);
  }

  public static TrainingViewModel newInstance(NotificationCheckerUseCase notificationService) {
    return new TrainingViewModel(notificationService);
  }
}
