/*
 * Holds the settings screen's vibrate, sound and dark-mode flags in Compose state, which is filled
 * by collecting the stored settings from init onward. Toggle events pass a copy of the current
 * state, with one flag changed, to the change use case. Notification events add, remove and
 * restore entries, and the id of the last removal is kept for a single restore.
 */
package ego.emy.eyegym.feature.presentation.screen.setting

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import ego.emy.eyegym.feature.domain.events.SettingEvent
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val settingUseCases: SettingUseCases
): ViewModel(){

    private val _state = mutableStateOf(SettingScreenState())
    val state: State<SettingScreenState> = _state
    var removedNotificationId: Long? = null

    /**
     * Drops entries whose isRemove flag is set, so the screen lists only notifications that are
     * not marked removed.
     */
    val notifyListFlow = settingUseCases.getNotificationsUseCase().map { list ->
        list.filter {
            !it.isRemove
        }
    }

    init {
        initSettings()
    }

    fun onEvent(event: SettingEvent){
        when(event){
            is SettingEvent.OnChangeVibrate -> {
                viewModelScope.launch {
                    // _state is not changed here; it changes only when the settings flow collected
                    // in initSettings emits.
                    settingUseCases.changeSettingsUseCase(
                        _state.value.copy(
                            isVibrateOn = event.vibrateOn
                        )
                    )
                }
            }

            is SettingEvent.OnChangeSound -> {
                viewModelScope.launch {
                    settingUseCases.changeSettingsUseCase(
                        _state.value.copy(
                            isSoundOn = event.soundOn
                        )
                    )
                }
            }

            is SettingEvent.OnChangeDarkMode ->{
                viewModelScope.launch {
                    settingUseCases.changeSettingsUseCase(
                        _state.value.copy(
                            isDarkModeOn = event.darkModeOn
                        )
                    )
                }

            }

            is SettingEvent.AddNotification -> {
                viewModelScope.launch {
                    settingUseCases.addNotificationUseCase(event.notification)
                }
            }
            is SettingEvent.RemoveNotification -> {
                viewModelScope.launch {
                    // Only the latest removal is kept; if two are removed before a restore, the
                    // first id is overwritten.
                    removedNotificationId = event.notification.id
                    settingUseCases.removeNotificationUseCase(event.notification)
                }
            }
            is SettingEvent.RestoreNotification -> {
                viewModelScope.launch {
                    // With no recorded removal, restore does nothing; clearing the id afterward
                    // makes a second restore do nothing too.
                    val lastRemoveId = removedNotificationId ?: return@launch
                    settingUseCases.restoreNotificationUseCase(lastRemoveId)
                    removedNotificationId = null
                }
            }
        }
    }

    private fun initSettings() = viewModelScope.launch {
        // collectLatest keeps this collection running for the ViewModel's lifetime; a null
        // emission leaves the current state as it is.
        settingUseCases.getSettingsUseCase().collectLatest {
            it?.let {
                _state.value = _state.value.copy(
                    isVibrateOn = it.isVibrateOn,
                    isSoundOn = it.isSoundOn,
                    isDarkModeOn = it.isDarkModeOn
                )
            }
        }
    }
}
