/*
 * Builds and holds the app's dependency graph: a root object that lazily creates and caches the
 * database, repositories and use cases, plus nested scope objects for retained activity state,
 * activities, fragments, views, services and ViewModels. Each binding is reached through a
 * SwitchingProvider that maps a small integer id to one factory method, and all root bindings
 * except the worker factory are wrapped in DoubleCheck, so the first get() builds the object and
 * later calls return the same instance. Child scopes keep a reference to the root and read its
 * provider fields, so ViewModels created per screen reuse one database and one set of use cases.
 * The root must be made through Builder with an ApplicationContextModule, whose Application feeds
 * every factory that needs a Context.
 */
package ego.emy.eyegym;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ego.emy.eyegym.feature.data.local.EyeGumDatabase;
import ego.emy.eyegym.feature.data.remote.RecommendedApi;
import ego.emy.eyegym.feature.di.EyeGumModule;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideDatabaseFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideExerciseRepositoryFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideExerciseUseCasesFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideGPlayReviewFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideGoPlayMarketFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideNotificationRepositoryFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideNotificationsServiceFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvidePrivacyPolicyFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideRecommendedApiFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideRecommendedAppRepositoryFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideSaveUserActionUseCaseFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideSendReportFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideSettingUseCasesFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideSettingsRepositoryFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideStimulusUseCasesFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideTestRepositoryFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideTestUseCasesFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideTheoryRepositoryFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideTheoryUseCasesFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideTrainingRepositoryFactory;
import ego.emy.eyegym.feature.di.EyeGumModule_ProvideUserActionRepositoryFactory;
import ego.emy.eyegym.feature.domain.repository.ExerciseRepository;
import ego.emy.eyegym.feature.domain.repository.NotificationRepository;
import ego.emy.eyegym.feature.domain.repository.RecommendedAppRepository;
import ego.emy.eyegym.feature.domain.repository.SettingsRepository;
import ego.emy.eyegym.feature.domain.repository.TestRepository;
import ego.emy.eyegym.feature.domain.repository.TheoryRepository;
import ego.emy.eyegym.feature.domain.repository.TrainingRepository;
import ego.emy.eyegym.feature.domain.repository.UserActionRepository;
import ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase;
import ego.emy.eyegym.feature.domain.usecase.drawer.GetGPlayReview;
import ego.emy.eyegym.feature.domain.usecase.drawer.GoPlayMarket;
import ego.emy.eyegym.feature.domain.usecase.drawer.OpenPrivacyPolicy;
import ego.emy.eyegym.feature.domain.usecase.drawer.SendReport;
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases;
import ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase;
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases;
import ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase;
import ego.emy.eyegym.feature.domain.usecase.test.TestUseCases;
import ego.emy.eyegym.feature.domain.usecase.theory.TheoryUseCases;
import ego.emy.eyegym.feature.presentation.MainActivity;
import ego.emy.eyegym.feature.presentation.MainActivityViewModel;
import ego.emy.eyegym.feature.presentation.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseDetailViewModel;
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.exercise.menu.MenuExerciseViewModel;
import ego.emy.eyegym.feature.presentation.screen.exercise.menu.MenuExerciseViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.setting.SettingViewModel;
import ego.emy.eyegym.feature.presentation.screen.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityViewModel;
import ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessViewModel;
import ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastViewModel;
import ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityViewModel;
import ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.test.menu.TestMenuViewModel;
import ego.emy.eyegym.feature.presentation.screen.test.menu.TestMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.test.result.TestResultViewModel;
import ego.emy.eyegym.feature.presentation.screen.test.result.TestResultViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.theory.TheoryViewModel;
import ego.emy.eyegym.feature.presentation.screen.theory.TheoryViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.training.detail.TrainingDetailViewModel;
import ego.emy.eyegym.feature.presentation.screen.training.detail.TrainingDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.feature.presentation.screen.training.menu.TrainingViewModel;
import ego.emy.eyegym.feature.presentation.screen.training.menu.TrainingViewModel_HiltModules_KeyModule_ProvideFactory;
import ego.emy.eyegym.util.services.AlarmsRestartWorker;
import ego.emy.eyegym.util.services.AlarmsRestartWorker_AssistedFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root scope object that owns every root-level provider; child scopes get a reference to it and
 * never copy its providers, so all of them observe the same cached instances.
 */
public final class DaggerEyeGymApp_HiltComponents_SingletonC extends EyeGymApp_HiltComponents.SingletonC {
  /**
   * Source of the Application passed into the database, the theory repository and each use case
   * that takes a Context; set once in the constructor and never replaced.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference handed to every SwitchingProvider and child builder so they can call back into
   * this object's factory methods and provider fields.
   */
  private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Not wrapped in DoubleCheck, so each get() yields a new anonymous assisted factory; the worker
   * factory map holds this provider, not a built factory.
   */
  private Provider<AlarmsRestartWorker_AssistedFactory> alarmsRestartWorker_AssistedFactoryProvider;

  /**
   * Cached database shared by the settings, notification, recommended-app and user-action
   * repositories; whichever of them is built first opens it, and the rest receive that same
   * instance.
   */
  private Provider<EyeGumDatabase> provideDatabaseProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  /**
   * Read by the exercise detail, main activity, setting and training detail ViewModels, so all
   * four receive one SettingUseCases instance.
   */
  private Provider<SettingUseCases> provideSettingUseCasesProvider;

  private Provider<StimulusUseCase> provideStimulusUseCasesProvider;

  private Provider<ExerciseRepository> provideExerciseRepositoryProvider;

  /**
   * Shared by the exercise detail, exercise menu and training detail ViewModels.
   */
  private Provider<ExerciseUseCases> provideExerciseUseCasesProvider;

  private Provider<RecommendedApi> provideRecommendedApiProvider;

  private Provider<RecommendedAppRepository> provideRecommendedAppRepositoryProvider;

  /**
   * Read by both MainActivityViewModel and TrainingViewModel, which therefore hold the same
   * NotificationCheckerUseCase.
   */
  private Provider<NotificationCheckerUseCase> provideNotificationsServiceProvider;

  private Provider<GoPlayMarket> provideGoPlayMarketProvider;

  /**
   * Depends on provideGoPlayMarketProvider, so its GetGPlayReview wraps the cached GoPlayMarket
   * rather than a second one.
   */
  private Provider<GetGPlayReview> provideGPlayReviewProvider;

  private Provider<OpenPrivacyPolicy> providePrivacyPolicyProvider;

  private Provider<SendReport> provideSendReportProvider;

  private Provider<TestRepository> provideTestRepositoryProvider;

  private Provider<UserActionRepository> provideUserActionRepositoryProvider;

  /**
   * Shared by TestMenuViewModel and TestResultViewModel.
   */
  private Provider<TestUseCases> provideTestUseCasesProvider;

  /**
   * Shared by TestResultViewModel and TrainingDetailViewModel; both write through the single
   * cached UserActionRepository.
   */
  private Provider<SaveUserActionUseCase> provideSaveUserActionUseCaseProvider;

  private Provider<TheoryRepository> provideTheoryRepositoryProvider;

  private Provider<TheoryUseCases> provideTheoryUseCasesProvider;

  /**
   * Read only by TrainingDetailViewModel; its factory takes no arguments.
   */
  private Provider<TrainingRepository> provideTrainingRepositoryProvider;

  /**
   * Reachable only from Builder.build, which has already checked that the module is present.
   */
  private DaggerEyeGymApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // initialize must run here, before the object is handed out, because SwitchingProvider reads
    // these provider fields lazily at get() time; a get() reaching a field that is still null
    // would throw NullPointerException.
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for creating the root; callers must pass applicationContextModule before calling
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new worker from the Context and WorkerParameters supplied at creation time; nothing
   * from this graph is passed into its constructor.
   */
  private AlarmsRestartWorker alarmsRestartWorker(Context context, WorkerParameters params) {
    return new AlarmsRestartWorker(context, params);
  }

  /**
   * Wraps the constructor call above in the assisted-factory interface, routing back through
   * singletonC, so HiltWorkerFactory can create the worker when asked for it.
   */
  private AlarmsRestartWorker_AssistedFactory alarmsRestartWorker_AssistedFactory() {
    return new AlarmsRestartWorker_AssistedFactory() {
      @Override
      public AlarmsRestartWorker create(Context context, WorkerParameters params) {
        return singletonC.alarmsRestartWorker(context, params);
      }
    };
  }

  /**
   * Maps the worker's fully qualified class name to its factory provider; HiltWorkerFactory looks
   * up the requested worker class by this name, so the key has to match the class name exactly for
   * the worker to be built through it. The raw casts let the concrete provider type sit in a map
   * declared with a wildcard worker type.
   */
  @SuppressWarnings("unchecked")
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return (Map) ImmutableMap.of("ego.emy.eyegym.util.services.AlarmsRestartWorker", (Provider) alarmsRestartWorker_AssistedFactoryProvider);
  }

  /**
   * Builds a new HiltWorkerFactory on each call from the one-entry map; in the code shown it is
   * requested only while injecting the application.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * Not cached by itself: its only caller is SwitchingProvider id 3, reached through the
   * DoubleCheck in provideDatabaseProvider, which is where the single shared instance is kept.
   */
  private EyeGumDatabase eyeGumDatabase() {
    return EyeGumModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Goes through provideDatabaseProvider instead of calling eyeGumDatabase() directly, so the
   * repository reuses the cached database instead of opening a second one.
   */
  private SettingsRepository settingsRepository() {
    return EyeGumModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(provideDatabaseProvider.get());
  }

  /**
   * Receives the same database instance as SettingsRepository, because both read
   * provideDatabaseProvider.
   */
  private NotificationRepository notificationRepository() {
    return EyeGumModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(provideDatabaseProvider.get());
  }

  /**
   * Worked trace of a first request: get() on provideSettingUseCasesProvider runs id 1 here, which
   * asks id 2 for SettingsRepository (which asks id 3 and opens the database), then id 4 for
   * NotificationRepository (which gets the now-cached database), then reads the Application. A
   * second get() returns the cached SettingUseCases without reaching this method.
   */
  private SettingUseCases settingUseCases() {
    return EyeGumModule_ProvideSettingUseCasesFactory.provideSettingUseCases(provideSettingsRepositoryProvider.get(), provideNotificationRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Depends only on the Application, so building it touches no other provider.
   */
  private StimulusUseCase stimulusUseCase() {
    return EyeGumModule_ProvideStimulusUseCasesFactory.provideStimulusUseCases(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Pulls ExerciseRepository through id 7, whose module factory takes no arguments, so this use
   * case never touches the database.
   */
  private ExerciseUseCases exerciseUseCases() {
    return EyeGumModule_ProvideExerciseUseCasesFactory.provideExerciseUseCases(provideExerciseRepositoryProvider.get());
  }

  /**
   * Combines the shared database with RecommendedApi from id 9, which is built from no arguments;
   * both come from DoubleCheck providers and are built at most once.
   */
  private RecommendedAppRepository recommendedAppRepository() {
    return EyeGumModule_ProvideRecommendedAppRepositoryFactory.provideRecommendedAppRepository(provideDatabaseProvider.get(), provideRecommendedApiProvider.get());
  }

  /**
   * Needs only the Application; the DoubleCheck around id 10 means the main activity and training
   * menu ViewModels share the result.
   */
  private NotificationCheckerUseCase notificationCheckerUseCase() {
    return EyeGumModule_ProvideNotificationsServiceFactory.provideNotificationsService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Built from the Application alone; getGPlayReview below takes this same cached instance.
   */
  private GoPlayMarket goPlayMarket() {
    return EyeGumModule_ProvideGoPlayMarketFactory.provideGoPlayMarket(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Reads GoPlayMarket through its DoubleCheck provider, so MainActivityViewModel receives a
   * GetGPlayReview built from the very GoPlayMarket it is also handed directly.
   */
  private GetGPlayReview getGPlayReview() {
    return EyeGumModule_ProvideGPlayReviewFactory.provideGPlayReview(provideGoPlayMarketProvider.get());
  }

  /**
   * Like GoPlayMarket and SendReport, depends only on the Application.
   */
  private OpenPrivacyPolicy openPrivacyPolicy() {
    return EyeGumModule_ProvidePrivacyPolicyFactory.providePrivacyPolicy(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Depends only on the Application.
   */
  private SendReport sendReport() {
    return EyeGumModule_ProvideSendReportFactory.provideSendReport(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * The fourth repository built on the shared database; TestUseCases and SaveUserActionUseCase
   * both receive this one cached instance.
   */
  private UserActionRepository userActionRepository() {
    return EyeGumModule_ProvideUserActionRepositoryFactory.provideUserActionRepository(provideDatabaseProvider.get());
  }

  /**
   * TestRepository comes from id 16, built without arguments, and UserActionRepository from id 17
   * on the shared database, so the test use cases and SaveUserActionUseCase share one user-action
   * store.
   */
  private TestUseCases testUseCases() {
    return EyeGumModule_ProvideTestUseCasesFactory.provideTestUseCases(provideTestRepositoryProvider.get(), provideUserActionRepositoryProvider.get());
  }

  /**
   * Takes only the cached UserActionRepository.
   */
  private SaveUserActionUseCase saveUserActionUseCase() {
    return EyeGumModule_ProvideSaveUserActionUseCaseFactory.provideSaveUserActionUseCase(provideUserActionRepositoryProvider.get());
  }

  /**
   * Reads from the Application rather than the database.
   */
  private TheoryRepository theoryRepository() {
    return EyeGumModule_ProvideTheoryRepositoryFactory.provideTheoryRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  /**
   * Takes the cached TheoryRepository from id 20.
   */
  private TheoryUseCases theoryUseCases() {
    return EyeGumModule_ProvideTheoryUseCasesFactory.provideTheoryUseCases(provideTheoryRepositoryProvider.get());
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck so a binding is built on first get() and reused
   * afterwards. The order of assignments does not have to follow dependencies, because lookups
   * happen only at get() time, but every field has to be set before anything calls get(). Each id
   * must match its case in SwitchingProvider.get; pairing a field with the wrong id would hand out
   * an object of another type and fail with ClassCastException where it is used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Left unscoped, unlike every other field set here: each get() produces a new factory object.
    this.alarmsRestartWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 0);
    // Id 3 is the database; every repository provider below that needs storage reaches it through
    // this field.
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<EyeGumDatabase>(singletonC, 3));
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonC, 2));
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonC, 4));
    this.provideSettingUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<SettingUseCases>(singletonC, 1));
    this.provideStimulusUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<StimulusUseCase>(singletonC, 5));
    this.provideExerciseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExerciseRepository>(singletonC, 7));
    this.provideExerciseUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<ExerciseUseCases>(singletonC, 6));
    this.provideRecommendedApiProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedApi>(singletonC, 9));
    this.provideRecommendedAppRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedAppRepository>(singletonC, 8));
    this.provideNotificationsServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCheckerUseCase>(singletonC, 10));
    this.provideGoPlayMarketProvider = DoubleCheck.provider(new SwitchingProvider<GoPlayMarket>(singletonC, 12));
    this.provideGPlayReviewProvider = DoubleCheck.provider(new SwitchingProvider<GetGPlayReview>(singletonC, 11));
    this.providePrivacyPolicyProvider = DoubleCheck.provider(new SwitchingProvider<OpenPrivacyPolicy>(singletonC, 13));
    this.provideSendReportProvider = DoubleCheck.provider(new SwitchingProvider<SendReport>(singletonC, 14));
    this.provideTestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TestRepository>(singletonC, 16));
    this.provideUserActionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserActionRepository>(singletonC, 17));
    this.provideTestUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<TestUseCases>(singletonC, 15));
    this.provideSaveUserActionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SaveUserActionUseCase>(singletonC, 18));
    this.provideTheoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TheoryRepository>(singletonC, 20));
    this.provideTheoryUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<TheoryUseCases>(singletonC, 19));
    // Id 21 calls a no-argument module factory; the DoubleCheck still keeps a single
    // TrainingRepository.
    this.provideTrainingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrainingRepository>(singletonC, 21));
  }

  /**
   * Returns an empty set, so no binding contributes a value to this flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Each call yields a new builder, and each ActivityRetainedC built from it creates its own
   * lifecycle provider.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each call yields a new builder that must be given a Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Delegates to the private helper, which sets the worker factory on the application.
   */
  @Override
  public void injectEyeGymApp(EyeGymApp eyeGymApp) {
    injectEyeGymApp2(eyeGymApp);
  }

  /**
   * Injects a freshly built HiltWorkerFactory into the application; the returned instance is the
   * same object that was passed in.
   */
  private EyeGymApp injectEyeGymApp2(EyeGymApp instance) {
    EyeGymApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    return instance;
  }

  /**
   * Dispatches get() by id to one root factory method, so a single class serves all 22 root
   * bindings. It holds the root reference rather than a built object and never caches; caching
   * comes only from the DoubleCheck wrapped around it.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerEyeGymApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Ids 7, 9, 16 and 21 call module factories that take no dependencies, so those cases do not
      // go through singletonC.
      switch (id) {
        case 0: // ego.emy.eyegym.util.services.AlarmsRestartWorker_AssistedFactory 
        return (T) singletonC.alarmsRestartWorker_AssistedFactory();

        case 1: // ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases 
        return (T) singletonC.settingUseCases();

        case 2: // ego.emy.eyegym.feature.domain.repository.SettingsRepository 
        return (T) singletonC.settingsRepository();

        case 3: // ego.emy.eyegym.feature.data.local.EyeGumDatabase 
        return (T) singletonC.eyeGumDatabase();

        case 4: // ego.emy.eyegym.feature.domain.repository.NotificationRepository 
        return (T) singletonC.notificationRepository();

        case 5: // ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase 
        return (T) singletonC.stimulusUseCase();

        case 6: // ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases 
        return (T) singletonC.exerciseUseCases();

        case 7: // ego.emy.eyegym.feature.domain.repository.ExerciseRepository 
        return (T) EyeGumModule_ProvideExerciseRepositoryFactory.provideExerciseRepository();

        case 8: // ego.emy.eyegym.feature.domain.repository.RecommendedAppRepository 
        return (T) singletonC.recommendedAppRepository();

        case 9: // ego.emy.eyegym.feature.data.remote.RecommendedApi 
        return (T) EyeGumModule_ProvideRecommendedApiFactory.provideRecommendedApi();

        case 10: // ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase 
        return (T) singletonC.notificationCheckerUseCase();

        case 11: // ego.emy.eyegym.feature.domain.usecase.drawer.GetGPlayReview 
        return (T) singletonC.getGPlayReview();

        case 12: // ego.emy.eyegym.feature.domain.usecase.drawer.GoPlayMarket 
        return (T) singletonC.goPlayMarket();

        case 13: // ego.emy.eyegym.feature.domain.usecase.drawer.OpenPrivacyPolicy 
        return (T) singletonC.openPrivacyPolicy();

        case 14: // ego.emy.eyegym.feature.domain.usecase.drawer.SendReport 
        return (T) singletonC.sendReport();

        case 15: // ego.emy.eyegym.feature.domain.usecase.test.TestUseCases 
        return (T) singletonC.testUseCases();

        case 16: // ego.emy.eyegym.feature.domain.repository.TestRepository 
        return (T) EyeGumModule_ProvideTestRepositoryFactory.provideTestRepository();

        case 17: // ego.emy.eyegym.feature.domain.repository.UserActionRepository 
        return (T) singletonC.userActionRepository();

        case 18: // ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase 
        return (T) singletonC.saveUserActionUseCase();

        case 19: // ego.emy.eyegym.feature.domain.usecase.theory.TheoryUseCases 
        return (T) singletonC.theoryUseCases();

        case 20: // ego.emy.eyegym.feature.domain.repository.TheoryRepository 
        return (T) singletonC.theoryRepository();

        case 21: // ego.emy.eyegym.feature.domain.repository.TrainingRepository 
        return (T) EyeGumModule_ProvideTrainingRepositoryFactory.provideTrainingRepository();

        // Reached only for an id outside 0 to 21, which initialize never passes.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Creates a retained-activity scope tied to this root; it takes no seed value, so build() has no
   * requirement to check.
   */
  private static final class ActivityRetainedCBuilder implements EyeGymApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerEyeGymApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public EyeGymApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * service(...) must be called before build(): checkNotNull rejects a null argument at once, and
   * checkBuilderRequirement throws IllegalStateException if it was never set.
   */
  private static final class ServiceCBuilder implements EyeGymApp_HiltComponents.ServiceC.Builder {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerEyeGymApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public EyeGymApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The built scope receives the root and the checked service.
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Builds the view scope nested under a fragment, carrying the root, retained, activity and
   * fragment scopes down so the new scope can reach each of them.
   */
  private static final class ViewWithFragmentCBuilder implements EyeGymApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected here with NullPointerException rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EyeGymApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a fragment scope under a given activity scope; the activity and retained scopes passed
   * in are the ones the fragment's ViewModel factory resolves through.
   */
  private static final class FragmentCBuilder implements EyeGymApp_HiltComponents.FragmentC.Builder {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public EyeGymApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Counterpart of ViewWithFragmentCBuilder for views attached directly to an activity, so it
   * carries no fragment scope.
   */
  private static final class ViewCBuilder implements EyeGymApp_HiltComponents.ViewC.Builder {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EyeGymApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle for one ViewModel scope; each ViewModel
   * creation request uses its own builder.
   */
  private static final class ViewModelCBuilder implements EyeGymApp_HiltComponents.ViewModelC.Builder {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public EyeGymApp_HiltComponents.ViewModelC build() {
      // Only the SavedStateHandle is required and forwarded; the lifecycle is null-checked when
      // set, but build() neither requires nor passes it on.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builds an activity scope under a retained scope, so activities recreated under the same
   * retained scope reach the same lifecycle.
   */
  private static final class ActivityCBuilder implements EyeGymApp_HiltComponents.ActivityC.Builder {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public EyeGymApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds only the root reference; the service scope defines no bindings of its own.
   */
  private static final class ServiceCImpl extends EyeGymApp_HiltComponents.ServiceC {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Scope with no bindings of its own; it only holds references to its parent scopes.
   */
  private static final class ViewWithFragmentCImpl extends EyeGymApp_HiltComponents.ViewWithFragmentC {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment scope; it defines no bindings itself and forwards ViewModel creation to its activity
   * scope.
   */
  private static final class FragmentCImpl extends EyeGymApp_HiltComponents.FragmentC {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity scope, so fragments resolve ViewModels with the same
      // key set and the same root singletons as their activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment scope down so views inside the fragment can reach it.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Scope for a view attached directly to an activity; it defines no bindings itself.
   */
  private static final class ViewCImpl extends EyeGymApp_HiltComponents.ViewC {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One instance exists per ViewModel scope and holds that scope's SavedStateHandle. Its providers
   * are not wrapped in DoubleCheck, so each get() constructs a new ViewModel, while the
   * dependencies it receives are the root's cached objects.
   */
  private static final class ViewModelCImpl extends EyeGymApp_HiltComponents.ViewModelC {
    /**
     * Passed only to TestResultViewModel; no other constructor here takes it.
     */
    private final SavedStateHandle savedStateHandle;

    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ExerciseDetailViewModel> exerciseDetailViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MenuExerciseViewModel> menuExerciseViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<TestAcuityViewModel> testAcuityViewModelProvider;

    private Provider<TestColorblindnessViewModel> testColorblindnessViewModelProvider;

    private Provider<TestContrastViewModel> testContrastViewModelProvider;

    private Provider<TestMenuViewModel> testMenuViewModelProvider;

    private Provider<TestResultViewModel> testResultViewModelProvider;

    private Provider<TestSensitivityViewModel> testSensitivityViewModelProvider;

    private Provider<TheoryViewModel> theoryViewModelProvider;

    private Provider<TrainingDetailViewModel> trainingDetailViewModelProvider;

    private Provider<TrainingViewModel> trainingViewModelProvider;

    private ViewModelCImpl(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Runs before the object is returned, so getHiltViewModelMap never sees null provider
      // fields.
      initialize(savedStateHandleParam);

    }

    /**
     * Pulls three root objects; on a first request, SettingUseCases may open the database through
     * its repositories, while ExerciseUseCases and StimulusUseCase do not touch it.
     */
    private ExerciseDetailViewModel exerciseDetailViewModel() {
      return new ExerciseDetailViewModel(singletonC.provideSettingUseCasesProvider.get(), singletonC.provideStimulusUseCasesProvider.get(), singletonC.provideExerciseUseCasesProvider.get());
    }

    /**
     * Takes seven root objects; a first request builds the settings, recommended-app,
     * notification-checker and drawer bindings and caches each one for later ViewModels.
     */
    private MainActivityViewModel mainActivityViewModel() {
      return new MainActivityViewModel(singletonC.provideSettingUseCasesProvider.get(), singletonC.provideRecommendedAppRepositoryProvider.get(), singletonC.provideNotificationsServiceProvider.get(), singletonC.provideGPlayReviewProvider.get(), singletonC.providePrivacyPolicyProvider.get(), singletonC.provideSendReportProvider.get(), singletonC.provideGoPlayMarketProvider.get());
    }

    /**
     * Takes only the shared ExerciseUseCases.
     */
    private MenuExerciseViewModel menuExerciseViewModel() {
      return new MenuExerciseViewModel(singletonC.provideExerciseUseCasesProvider.get());
    }

    /**
     * Takes the shared SettingUseCases, the same instance the main activity and exercise detail
     * ViewModels get.
     */
    private SettingViewModel settingViewModel() {
      return new SettingViewModel(singletonC.provideSettingUseCasesProvider.get());
    }

    private TestMenuViewModel testMenuViewModel() {
      // Takes the shared TestUseCases.
      return new TestMenuViewModel(singletonC.provideTestUseCasesProvider.get());
    }

    private TestResultViewModel testResultViewModel() {
      // The only ViewModel here that receives the scope's SavedStateHandle, so state tied to this
      // ViewModel instance reaches it.
      return new TestResultViewModel(singletonC.provideSaveUserActionUseCaseProvider.get(), singletonC.provideTestUseCasesProvider.get(), savedStateHandle);
    }

    private TheoryViewModel theoryViewModel() {
      // Takes the shared TheoryUseCases.
      return new TheoryViewModel(singletonC.provideTheoryUseCasesProvider.get());
    }

    private TrainingDetailViewModel trainingDetailViewModel() {
      // Takes five root objects, including the training repository that no other ViewModel here
      // receives.
      return new TrainingDetailViewModel(singletonC.provideTrainingRepositoryProvider.get(), singletonC.provideSettingUseCasesProvider.get(), singletonC.provideStimulusUseCasesProvider.get(), singletonC.provideSaveUserActionUseCaseProvider.get(), singletonC.provideExerciseUseCasesProvider.get());
    }

    private TrainingViewModel trainingViewModel() {
      // Takes the same NotificationCheckerUseCase that MainActivityViewModel receives.
      return new TrainingViewModel(singletonC.provideNotificationsServiceProvider.get());
    }

    /**
     * Ids 0 to 12 must match the cases in the nested SwitchingProvider.get below; a mismatch would
     * return a ViewModel of the wrong class and fail with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.exerciseDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.menuExerciseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.testAcuityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.testColorblindnessViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.testContrastViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.testMenuViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.testResultViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.testSensitivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.theoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.trainingDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.trainingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
    }

    /**
     * Keys are fully qualified class names and must equal the strings returned by
     * ActivityCImpl.getViewModelKeys, since a ViewModel's provider is found by its class name.
     * ImmutableMap.Builder.build() throws IllegalArgumentException if two puts share a key, so
     * adding a ViewModel under an existing name fails when the map is built. The raw Provider
     * casts let each concrete ViewModel provider sit in a map typed Provider<ViewModel>, and the
     * expected size of 13 matches the 13 entries.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(13).put("ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseDetailViewModel", ((Provider) exerciseDetailViewModelProvider)).put("ego.emy.eyegym.feature.presentation.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.exercise.menu.MenuExerciseViewModel", ((Provider) menuExerciseViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityViewModel", ((Provider) testAcuityViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessViewModel", ((Provider) testColorblindnessViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastViewModel", ((Provider) testContrastViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.test.menu.TestMenuViewModel", ((Provider) testMenuViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.test.result.TestResultViewModel", ((Provider) testResultViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityViewModel", ((Provider) testSensitivityViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.theory.TheoryViewModel", ((Provider) theoryViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.training.detail.TrainingDetailViewModel", ((Provider) trainingDetailViewModelProvider)).put("ego.emy.eyegym.feature.presentation.screen.training.menu.TrainingViewModel", ((Provider) trainingViewModelProvider)).build();
    }

    /**
     * Dispatches get() by id to the owning ViewModel scope's factory methods; it holds no built
     * object and creates a new ViewModel on every call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseDetailViewModel 
          return (T) viewModelCImpl.exerciseDetailViewModel();

          case 1: // ego.emy.eyegym.feature.presentation.MainActivityViewModel 
          return (T) viewModelCImpl.mainActivityViewModel();

          case 2: // ego.emy.eyegym.feature.presentation.screen.exercise.menu.MenuExerciseViewModel 
          return (T) viewModelCImpl.menuExerciseViewModel();

          case 3: // ego.emy.eyegym.feature.presentation.screen.setting.SettingViewModel 
          return (T) viewModelCImpl.settingViewModel();

          case 4: // ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityViewModel 
          // Ids 4, 5, 6 and 9 call no-argument constructors, so those ViewModels need nothing from
          // the root or the scope.
          return (T) new TestAcuityViewModel();

          case 5: // ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessViewModel 
          return (T) new TestColorblindnessViewModel();

          case 6: // ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastViewModel 
          return (T) new TestContrastViewModel();

          case 7: // ego.emy.eyegym.feature.presentation.screen.test.menu.TestMenuViewModel 
          return (T) viewModelCImpl.testMenuViewModel();

          case 8: // ego.emy.eyegym.feature.presentation.screen.test.result.TestResultViewModel 
          return (T) viewModelCImpl.testResultViewModel();

          case 9: // ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityViewModel 
          return (T) new TestSensitivityViewModel();

          case 10: // ego.emy.eyegym.feature.presentation.screen.theory.TheoryViewModel 
          return (T) viewModelCImpl.theoryViewModel();

          case 11: // ego.emy.eyegym.feature.presentation.screen.training.detail.TrainingDetailViewModel 
          return (T) viewModelCImpl.trainingDetailViewModel();

          case 12: // ego.emy.eyegym.feature.presentation.screen.training.menu.TrainingViewModel 
          return (T) viewModelCImpl.trainingViewModel();

          // Reached only for an id outside 0 to 12, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity scope; it serves ViewModel creation and builds the fragment and view scopes beneath
   * it.
   */
  private static final class ActivityCImpl extends EyeGymApp_HiltComponents.ActivityC {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so MainActivity receives no field values from this scope.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call returns a new factory, pairing the key set from getViewModelKeys with a ViewModel
     * scope builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A fresh ViewModelCBuilder is passed so each ViewModel created through this factory gets
      // its own ViewModelC with its own SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Thirteen keys, one per entry in ViewModelCImpl's map; ImmutableSet.of drops duplicates
     * silently, so a repeated key would shrink the set rather than fail.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ExerciseDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MenuExerciseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestAcuityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestColorblindnessViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestContrastViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestSensitivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TheoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrainingDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrainingViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Each call yields a new builder bound to this activity's retained scope.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity scope down so fragments built here delegate ViewModel creation back
      // to it.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built here reach the activity and retained scopes but no fragment.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Retained scope shared by every activity scope built from it; it owns one
   * ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends EyeGymApp_HiltComponents.ActivityRetainedC {
    private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerEyeGymApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck means getActivityRetainedLifecycle returns the same lifecycle object for as
      // long as this scope exists.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity scopes built from here share this retained scope and therefore its lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through id 0; later calls return the cached one.
      return lifecycleProvider.get();
    }

    /**
     * Serves the single retained-scope binding; id 0 is the only case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerEyeGymApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerEyeGymApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Builds the lifecycle from a module factory that takes no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for an id other than 0, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The only way to create the root: set the application context module, then call build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Required; a null argument is rejected with NullPointerException immediately.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is null-checked and then discarded; the factory classes above are called
     * statically, so no EyeGumModule instance is kept.
     */
    @Deprecated
    public Builder eyeGumModule(EyeGumModule eyeGumModule) {
      Preconditions.checkNotNull(eyeGumModule);
      return this;
    }

    /**
     * Same behaviour: null-checked, then ignored.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Same behaviour: null-checked, then ignored.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never set; otherwise builds the
     * root, whose constructor runs initialize before returning.
     */
    public EyeGymApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerEyeGymApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
