/*
 * Room access to recommended apps, with one-shot reads of every row or of a single package,
 * insert-or-replace, and delete by entity.
 */
package ego.emy.eyegym.feature.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ego.emy.eyegym.feature.data.local.entity.RecommendedAppEntity

@Dao
interface RecommendedAppDao {
    @Query("SELECT * FROM RecommendedAppEntity")
    suspend fun getRecommendedApps(): List<RecommendedAppEntity>

    /**
     * Returns null when no row has this package name, so callers can test membership with it.
     */
    @Query("SELECT * FROM RecommendedAppEntity WHERE packageName = :pkg")
    suspend fun getRecommendedAppByPackage(pkg: String): RecommendedAppEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecommendedApp(app: RecommendedAppEntity)

    @Delete
    suspend fun deleteRecommendedApp(app: RecommendedAppEntity)
}
