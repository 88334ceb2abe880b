/*
 * Declares the Room database over four entities and exposes one DAO for each, whose
 * implementations Room generates.
 */
package ego.emy.eyegym.feature.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import ego.emy.eyegym.feature.data.local.entity.NotificationEntry
import ego.emy.eyegym.feature.data.local.entity.RecommendedAppEntity
import ego.emy.eyegym.feature.data.local.entity.SettingsEntry
import ego.emy.eyegym.feature.data.local.entity.UserActionEntity

/**
 * Changing this name makes Room open a different file, so rows already stored under the old name
 * stop being read.
 */
const val DB_NAME = "eye_gum_db"

/**
 * Version 1: any change to an entity's columns needs this number raised plus a migration, or Room
 * refuses to open an existing database.
 */
@Database(
    entities = [SettingsEntry::class, UserActionEntity::class, NotificationEntry::class, RecommendedAppEntity::class],
    version = 1
)
abstract class EyeGumDatabase : RoomDatabase() {
    abstract val settingsDao: SettingsDao
    abstract val userActionDao: UserActionDao
    abstract val notificationsDao: NotificationsDao
    abstract val recommendedAppDao: RecommendedAppDao
}
