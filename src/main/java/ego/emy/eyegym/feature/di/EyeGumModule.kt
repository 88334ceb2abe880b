/*
 * Declares the Dagger bindings that build the data and domain layers: one Room database whose DAOs
 * feed the local repositories, a Retrofit client for recommended apps, and use-case bundles built
 * from those repositories. Dagger resolves each parameter by type, so method order does not
 * matter; the test use cases, for example, need TestRepository, which is provided further down.
 * Every binding is @Singleton, so each object is created once per component and shared.
 * Application is not provided here and has to come from the component that includes this module.
 */
package ego.emy.eyegym.feature.di

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import ego.emy.eyegym.feature.data.local.DB_NAME
import ego.emy.eyegym.feature.data.local.EyeGumDatabase
import ego.emy.eyegym.feature.data.remote.RecommendedApi
import ego.emy.eyegym.feature.data.repository.NotificationRepositoryImpl
import ego.emy.eyegym.feature.data.repository.RecommendedAppRepositoryImpl
import ego.emy.eyegym.feature.data.repository.SettingsRepositoryImpl
import ego.emy.eyegym.feature.data.repository.TheoryRepositoryImpl
import ego.emy.eyegym.feature.data.repository.TrainingRepositoryImpl
import ego.emy.eyegym.feature.data.repository.UserActionRepositoryImpl
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseRepositoryImpl
import ego.emy.eyegym.feature.data.repository.test.TestRepositoryImpl
import ego.emy.eyegym.feature.domain.repository.ExerciseRepository
import ego.emy.eyegym.feature.domain.repository.NotificationRepository
import ego.emy.eyegym.feature.domain.repository.RecommendedAppRepository
import ego.emy.eyegym.feature.domain.repository.SettingsRepository
import ego.emy.eyegym.feature.domain.repository.TestRepository
import ego.emy.eyegym.feature.domain.repository.TheoryRepository
import ego.emy.eyegym.feature.domain.repository.TrainingRepository
import ego.emy.eyegym.feature.domain.repository.UserActionRepository
import ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase
import ego.emy.eyegym.feature.domain.usecase.drawer.GetGPlayReview
import ego.emy.eyegym.feature.domain.usecase.drawer.GoPlayMarket
import ego.emy.eyegym.feature.domain.usecase.drawer.OpenPrivacyPolicy
import ego.emy.eyegym.feature.domain.usecase.drawer.SendReport
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases
import ego.emy.eyegym.feature.domain.usecase.exercise.GetAllExerciseUseCase
import ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.AddNotificationUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.ChangeSettingsUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.GetNotificationsUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.GetSettingsUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.RemoveNotificationUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.RestoreNotificationUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases
import ego.emy.eyegym.feature.domain.usecase.stimulus.PlaySoundUseCase
import ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase
import ego.emy.eyegym.feature.domain.usecase.stimulus.VibrateUseCase
import ego.emy.eyegym.feature.domain.usecase.test.GetAllTest
import ego.emy.eyegym.feature.domain.usecase.test.GetTestResult
import ego.emy.eyegym.feature.domain.usecase.test.TestUseCases
import ego.emy.eyegym.feature.domain.usecase.theory.GetTheoriesUseCase
import ego.emy.eyegym.feature.domain.usecase.theory.GetTheoryUseCase
import ego.emy.eyegym.feature.domain.usecase.theory.TheoryUseCases

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object EyeGumModule {

    /**
     * Because this is a singleton, every repository below gets its DAO from the same database
     * instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(app: Application): EyeGumDatabase =
        Room.databaseBuilder(app, EyeGumDatabase::class.java, DB_NAME).build()

    @Provides
    @Singleton
    fun provideUserActionRepository(db: EyeGumDatabase): UserActionRepository =
        UserActionRepositoryImpl(db.userActionDao)

    @Provides
    @Singleton
    fun provideNotificationRepository(db: EyeGumDatabase): NotificationRepository =
        NotificationRepositoryImpl(db.notificationsDao)

    @Provides
    @Singleton
    fun provideSettingsRepository(db: EyeGumDatabase): SettingsRepository =
        SettingsRepositoryImpl(db.settingsDao)

    /**
     * Combines the local DAO with the remote API, so this binding depends on provideRecommendedApi
     * below.
     */
    @Provides
    @Singleton
    fun provideRecommendedAppRepository(db: EyeGumDatabase, api: RecommendedApi): RecommendedAppRepository =
        RecommendedAppRepositoryImpl(db.recommendedAppDao, api)

    /**
     * Builds a Retrofit service whose JSON bodies are converted with Gson; Retrofit rejects a base
     * URL that does not end with a slash.
     */
    @Provides
    @Singleton
    fun provideRecommendedApi(): RecommendedApi =
        Retrofit.Builder()
            .baseUrl("https://recommended-apps.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RecommendedApi::class.java)

    /**
     * All six setting use cases share the same SettingsRepository and NotificationRepository
     * singletons; the add, remove and restore notification use cases also receive the Application.
     */
    @Provides
    @Singleton
    fun provideSettingUseCases(settingsRepository: SettingsRepository, notificationRepository: NotificationRepository, app: Application): SettingUseCases =
        SettingUseCases(
            addNotificationUseCase = AddNotificationUseCase(notificationRepository, settingsRepository, app),
            removeNotificationUseCase = RemoveNotificationUseCase(notificationRepository, app),
            getNotificationsUseCase = GetNotificationsUseCase(notificationRepository),
            changeSettingsUseCase = ChangeSettingsUseCase(settingsRepository),
            getSettingsUseCase = GetSettingsUseCase(settingsRepository),
            restoreNotificationUseCase = RestoreNotificationUseCase(notificationRepository,app)
        )

    /**
     * Receives the same UserActionRepository singleton that provideTestUseCases passes to
     * GetTestResult.
     */
    @Provides
    @Singleton
    fun provideSaveUserActionUseCase(userActionRepository: UserActionRepository): SaveUserActionUseCase =
        SaveUserActionUseCase(userActionRepository)

    /**
     * TheoryRepositoryImpl takes the Application, while the exercise, test and training
     * repositories are built with no arguments.
     */
    @Provides
    @Singleton
    fun provideTheoryRepository(app: Application): TheoryRepository = TheoryRepositoryImpl(app)

    /**
     * No return type is declared, so Dagger binds the inferred type TheoryUseCases; both use cases
     * share the one TheoryRepository.
     */
    @Provides
    @Singleton
    fun provideTheoryUseCases(repository: TheoryRepository) =
        TheoryUseCases(
            getTheoriesUseCase = GetTheoriesUseCase(repository),
            getTheoryUseCase = GetTheoryUseCase(repository)
        )

    /**
     * Depends on ExerciseRepository, which provideExerciseRepository supplies from a no-argument
     * ExerciseRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideExerciseUseCases(repository: ExerciseRepository) =
        ExerciseUseCases(
            getAllExerciseUseCase = GetAllExerciseUseCase(repository),
        )

    @Provides
    @Singleton
    fun provideExerciseRepository(): ExerciseRepository =
        ExerciseRepositoryImpl()

    /**
     * Joins two sources: GetAllTest takes TestRepository, while GetTestResult is built on
     * UserActionRepository rather than on the test repository.
     */
    @Provides
    @Singleton
    fun provideTestUseCases(testRepository: TestRepository, userActionRepository: UserActionRepository) =
        TestUseCases(
            getAllTest = GetAllTest(testRepository),
            getTestResult = GetTestResult(userActionRepository)
        )

    /**
     * TestRepositoryImpl.getTests builds its list afresh on each call, but the repository object
     * itself is created once.
     */
    @Provides
    @Singleton
    fun provideTestRepository(): TestRepository =
        TestRepositoryImpl()

    /**
     * Vibration and sound use cases both take the Application; the bound type is StimulusUseCase,
     * inferred from the expression.
     */
    @Provides
    @Singleton
    fun provideStimulusUseCases(app: Application) =
        StimulusUseCase(
            vibrateUseCase = VibrateUseCase(app),
            playSoundUseCase = PlaySoundUseCase(app)
        )

    /**
     * TrainingRepositoryImpl takes no arguments, so it gets no database or Application reference
     * from this module.
     */
    @Provides
    @Singleton
    fun provideTrainingRepository(): TrainingRepository =
        TrainingRepositoryImpl()

    /**
     * Despite the method name, the bound type is NotificationCheckerUseCase, since no return type
     * is given.
     */
    @Provides
    @Singleton
    fun provideNotificationsService(app: Application) = NotificationCheckerUseCase(app)

    /**
     * GetGPlayReview is built on the binding from provideGoPlayMarket, so it shares the one
     * GoPlayMarket instance.
     */
    @Provides
    @Singleton
    fun provideGPlayReview(goPlayMarket: GoPlayMarket) = GetGPlayReview(goPlayMarket)

    /**
     * OpenPrivacyPolicy, SendReport and GoPlayMarket each take only the Application.
     */
    @Provides
    @Singleton
    fun providePrivacyPolicy(app: Application) = OpenPrivacyPolicy(app)

    @Provides
    @Singleton
    fun provideSendReport(app: Application) = SendReport(app)

    @Provides
    @Singleton
    fun provideGoPlayMarket(app: Application) = GoPlayMarket(app)
}
