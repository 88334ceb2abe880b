/*
 * Bridges SettingsRepository to SettingsDao, converting Settings to an entry on insert and mapping
 * each emitted entry back to Settings.
 */
package ego.emy.eyegym.feature.data.repository

import ego.emy.eyegym.feature.data.local.SettingsDao
import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.feature.domain.repository.SettingsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepositoryImpl(
    private val dao: SettingsDao
) : SettingsRepository {

    override suspend fun insertSettings(settings: Settings) {
        dao.insertSettings(settings.toSettingsEntry())
    }

    override fun getSettings(): Flow<Settings?> {
        // A null entry from the DAO is emitted as null instead of being converted.
        return dao.getSettings().map { it?.toSetting() }
    }

}
