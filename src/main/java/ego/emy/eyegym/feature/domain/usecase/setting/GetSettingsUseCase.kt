/*
 * Exposes the repository's settings Flow unchanged; AddNotificationUseCase reads the first value
 * of the same repository Flow and treats null as sound and vibration on.
 */
package ego.emy.eyegym.feature.domain.usecase.setting

import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.feature.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Emits null while no settings are stored.
 */
class GetSettingsUseCase(private val repository: SettingsRepository) {
    operator fun invoke(): Flow<Settings?> = repository.getSettings()
}
