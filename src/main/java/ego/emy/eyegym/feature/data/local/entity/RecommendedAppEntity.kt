/*
 * Holds a recommended app in Room and maps it field for field to the domain RecommendedApp.
 */
package ego.emy.eyegym.feature.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ego.emy.eyegym.feature.domain.model.RecommendedApp

/**
 * packageName is the key and is not generated, so there is at most one row per package.
 */
@Entity
data class RecommendedAppEntity(

    @PrimaryKey(autoGenerate = false)
    val packageName: String,
    val appName: String,
    val iconUri: String
) {
    fun toRecommendedApp(): RecommendedApp {
        return RecommendedApp(
            appName = this.appName,
            iconUri = this.iconUri,
            packageName = this.packageName
        )
    }
}
