/*
 * Settings are observed as a flow that may emit null, while insertion suspends.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.domain.model.Settings
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun getSettings(): Flow<Settings?>
    suspend fun insertSettings(settings: Settings)
}
