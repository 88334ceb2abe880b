/*
 * Copies the screen state's sound, vibration and dark-mode flags into a new Settings value and
 * hands it to the repository's insert in one suspend call.
 */
package ego.emy.eyegym.feature.domain.usecase.setting

import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.feature.domain.repository.SettingsRepository
import ego.emy.eyegym.feature.presentation.screen.setting.SettingScreenState

/**
 * Stores the whole screen state as the one settings row.
 */
class ChangeSettingsUseCase(private val repository: SettingsRepository) {
    /**
     * Only these three flags are copied, so any other field of SettingScreenState never reaches
     * storage.
     */
    suspend operator fun invoke(state: SettingScreenState) = repository.insertSettings(
        Settings(
            isSoundOn = state.isSoundOn,
            isVibrateOn = state.isVibrateOn,
            isDarkModeOn = state.isDarkModeOn
        )
    )
}
