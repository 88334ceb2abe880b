/*
 * Room access to the settings table: one row read as a Flow, and insert-or-replace writes.
 */
package ego.emy.eyegym.feature.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ego.emy.eyegym.feature.data.local.entity.SettingsEntry
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingsDao {
    /**
     * Emits null while the table is empty, and with several rows LIMIT 1 without ORDER BY picks no
     * fixed one.
     */
    @Query("SELECT * FROM settings LIMIT 1")
    fun getSettings(): Flow<SettingsEntry?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSettings(settings: SettingsEntry)
}
