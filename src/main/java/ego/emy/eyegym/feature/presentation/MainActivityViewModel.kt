/*
 * Holds the main activity's shared state: app settings, a loading flag, one randomly picked
 * recommended app and the active notifications. It also routes notification taps to screens. On
 * construction it starts collecting the recommended-app and settings flows and creates the
 * notification channel. Settings are exposed as a Compose State, while loading and the recommended
 * app are exposed as StateFlows. A setting change in onEvent writes a modified copy of the current
 * state through the change use case, and the UI sees the new value only when the settings flow
 * emits it back.
 */
package ego.emy.eyegym.feature.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.feature.domain.events.SettingEvent
import ego.emy.eyegym.feature.domain.model.RecommendedApp
import ego.emy.eyegym.feature.domain.repository.RecommendedAppRepository
import ego.emy.eyegym.feature.domain.usecase.drawer.GetGPlayReview
import ego.emy.eyegym.feature.domain.usecase.drawer.GoPlayMarket
import ego.emy.eyegym.feature.domain.usecase.drawer.OpenPrivacyPolicy
import ego.emy.eyegym.feature.domain.usecase.drawer.SendReport
import ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.setting.SETTING
import ego.emy.eyegym.feature.presentation.screen.setting.SettingScreenState
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val settingUseCases: SettingUseCases,
    private val recommendedAppRepository: RecommendedAppRepository,
    private val notificationService: NotificationCheckerUseCase,
    private val gPlayReview: GetGPlayReview,
    private val openPrivacyPolicy: OpenPrivacyPolicy,
    private val sendReport: SendReport,
    private val goPlayMarket: GoPlayMarket
) : ViewModel() {

    private var initSettingsJob: Job? = null
    /**
     * Remembers the last training type opened from a notification. Only a different type replaces
     * it, so the same type arriving twice in a row navigates only once.
     */
    private var notificationTrainingType: TrainingType? = null

    private val _state = mutableStateOf(SettingScreenState())
    val settingState: State<SettingScreenState> = _state

    /**
     * Starts true and is set to false on the first settings emission, even if that emission is
     * null, so anything waiting on it is released when no settings are stored.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _recAppFlow = MutableStateFlow<RecommendedApp?>(null)
    val recAppFlow: StateFlow<RecommendedApp?> = _recAppFlow.asStateFlow()
    val activeNotifications = notificationService.activeNotificationsFlow

    init {
        initRecommendedAppFlow()
        initSettings()
        notificationService.createNotificationChannel()
    }

    fun notificationTraining(
        navController: NavHostController,
        menuNavController: NavHostController,
        routeTo: String
    ) {
        // The SETTING route switches the menu graph to the Setting tab, popping the current
        // destination inclusively with its state saved and restoring the tab's saved state. If the
        // current destination is null, navigation happens without these options.
        if (routeTo == SETTING)
            menuNavController.navigate(Screen.Menu.Setting.route) {
                menuNavController.currentDestination?.route?.let { route ->
                    popUpTo(route) {
                        this.saveState = true
                        this.inclusive = true
                    }
                    this.restoreState = true
                    this.launchSingleTop = true
                }
            }


        // Control still reaches here after the settings branch. Any route that
        // TrainingType.getOrNull does not recognise stops here without touching the detail graph.
        val type = TrainingType.getOrNull(routeTo) ?: return
        if (type == notificationTrainingType) return
        notificationTrainingType = type
        navController.navigate(Screen.Detail.Training.withArgs(type.name))
    }

    /**
     * Returns the launched Job so callers can wait for the write. Each branch copies _state with
     * one field changed, so two quick changes may each start from a state that does not yet hold
     * the other. Any other event throws.
     */
    fun onEvent(event: SettingEvent): Job {
        return when (event) {
            is SettingEvent.OnChangeVibrate -> {
                viewModelScope.launch {
                    settingUseCases.changeSettingsUseCase.invoke(
                        _state.value.copy(
                            isVibrateOn = event.vibrateOn
                        )
                    )
                }
            }

            is SettingEvent.OnChangeSound -> {
                viewModelScope.launch {
                    settingUseCases.changeSettingsUseCase.invoke(
                        _state.value.copy(
                            isSoundOn = event.soundOn
                        )
                    )
                }
            }

            is SettingEvent.OnChangeDarkMode -> {
                viewModelScope.launch {
                    settingUseCases.changeSettingsUseCase.invoke(
                        _state.value.copy(
                            isDarkModeOn = event.darkModeOn
                        )
                    )
                }
            }

            else -> {
                throw IllegalArgumentException("wrong event ${event::class.java.simpleName} in MainActivityViewModel")
            }
        }
    }

    private fun initSettings() {
        initSettingsJob = viewModelScope.launch {
            // collectLatest drops work for an older emission when a newer one arrives. A null
            // emission leaves the state at its defaults.
            settingUseCases.getSettingsUseCase.invoke().collectLatest { settings ->
                settings?.let {
                    _state.value = _state.value.copy(
                        isVibrateOn = it.isVibrateOn,
                        isSoundOn = it.isSoundOn,
                        isDarkModeOn = it.isDarkModeOn
                    )
                }
                _isLoading.emit(false)
            }
        }
    }

    private fun initRecommendedAppFlow(): Job {
        return viewModelScope.launch {
            val recApps = recommendedAppRepository.getRecommendedApps()
            recApps.collect {
                // Null data falls back to -1, so both null and empty lists emit nothing and the
                // earlier pick stays. For a list of 3, Random.nextInt(3) picks index 0, 1 or 2.
                val size = it.data?.size ?: -1
                if (size > 0) {
                    val data = it.data?.get(Random.nextInt(size))
                    _recAppFlow.emit(data)
                }
            }
        }
    }

    /**
     * Runs on each resume to refresh activeNotifications. The refresh runs in viewModelScope, so
     * it stops if the ViewModel is cleared.
     */
    fun onResume() {
        viewModelScope.launch {
            notificationService.refreshActiveNotificationsFlow()
        }
    }

    /**
     * The review flow is the only drawer action that needs the activity instance.
     */
    fun getGPlayReview(activity: MainActivity) {
        gPlayReview.invoke(activity)
    }

    fun getPrivacyPolicy() {
        openPrivacyPolicy.invoke()
    }

    fun getReport() {
        sendReport.invoke()
    }

    /**
     * The package name goes unchanged to GoPlayMarket.
     */
    fun goToRecommendedApp(pkg: String) {
        goPlayMarket.invoke(pkg)
    }

}
