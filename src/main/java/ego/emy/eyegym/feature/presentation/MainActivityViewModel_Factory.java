/*
 * Builds MainActivityViewModel instances from seven providers: settings use cases, the
 * recommended-app repository, the notification checker, and the review, privacy-policy, report and
 * store-page use cases. The constructor and create only store the providers, and nothing is
 * resolved until get. Each get call asks every provider once, in field order, and hands the
 * results to newInstance, the one place that calls the view model constructor. Adding, removing or
 * reordering a view model constructor parameter means changing the fields, the constructor,
 * create, get and newInstance together, because the arguments are passed by position.
 */
package ego.emy.eyegym.feature.presentation;

import dagger.internal.Factory;

import ego.emy.eyegym.feature.domain.repository.RecommendedAppRepository;
import ego.emy.eyegym.feature.domain.usecase.drawer.GetGPlayReview;
import ego.emy.eyegym.feature.domain.usecase.drawer.GoPlayMarket;
import ego.emy.eyegym.feature.domain.usecase.drawer.OpenPrivacyPolicy;
import ego.emy.eyegym.feature.domain.usecase.drawer.SendReport;
import ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase;
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Each provider is kept rather than its value, so a dependency is obtained only when a view
   * model is actually built.
   */
  private final Provider<SettingUseCases> settingUseCasesProvider;

  private final Provider<RecommendedAppRepository> recommendedAppRepositoryProvider;

  private final Provider<NotificationCheckerUseCase> notificationServiceProvider;

  private final Provider<GetGPlayReview> gPlayReviewProvider;

  private final Provider<OpenPrivacyPolicy> openPrivacyPolicyProvider;

  private final Provider<SendReport> sendReportProvider;

  private final Provider<GoPlayMarket> goPlayMarketProvider;

  public MainActivityViewModel_Factory(Provider<SettingUseCases> settingUseCasesProvider,
      Provider<RecommendedAppRepository> recommendedAppRepositoryProvider,
      Provider<NotificationCheckerUseCase> notificationServiceProvider,
      Provider<GetGPlayReview> gPlayReviewProvider,
      Provider<OpenPrivacyPolicy> openPrivacyPolicyProvider,
      Provider<SendReport> sendReportProvider, Provider<GoPlayMarket> goPlayMarketProvider) {
    this.settingUseCasesProvider = settingUseCasesProvider;
    this.recommendedAppRepositoryProvider = recommendedAppRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.gPlayReviewProvider = gPlayReviewProvider;
    this.openPrivacyPolicyProvider = openPrivacyPolicyProvider;
    this.sendReportProvider = sendReportProvider;
    this.goPlayMarketProvider = goPlayMarketProvider;
  }

  /**
   * Every call produces a new view model and asks each provider again. Whether the seven
   * dependencies are shared between view models depends on how those providers are scoped, not on
   * this factory.
   */
  @Override
  public MainActivityViewModel get() {
    return newInstance(settingUseCasesProvider.get(), recommendedAppRepositoryProvider.get(), notificationServiceProvider.get(), gPlayReviewProvider.get(), openPrivacyPolicyProvider.get(), sendReportProvider.get(), goPlayMarketProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call, wired to the
   * given providers.
   */
  public static MainActivityViewModel_Factory create(
      Provider<SettingUseCases> settingUseCasesProvider,
      Provider<RecommendedAppRepository> recommendedAppRepositoryProvider,
      Provider<NotificationCheckerUseCase> notificationServiceProvider,
      Provider<GetGPlayReview> gPlayReviewProvider,
      Provider<OpenPrivacyPolicy> openPrivacyPolicyProvider,
      Provider<SendReport> sendReportProvider, Provider<GoPlayMarket> goPlayMarketProvider) {
    return new MainActivityViewModel_Factory(settingUseCasesProvider, recommendedAppRepositoryProvider, notificationServiceProvider, gPlayReviewProvider, openPrivacyPolicyProvider, sendReportProvider, goPlayMarketProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built with any instances
   * of these types without going through the providers.
   */
  public static MainActivityViewModel newInstance(SettingUseCases settingUseCases,
      RecommendedAppRepository recommendedAppRepository,
      NotificationCheckerUseCase notificationService, GetGPlayReview gPlayReview,
      OpenPrivacyPolicy openPrivacyPolicy, SendReport sendReport, GoPlayMarket goPlayMarket) {
    return new MainActivityViewModel(settingUseCases, recommendedAppRepository, notificationService, gPlayReview, openPrivacyPolicy, sendReport, goPlayMarket);
  }
}
