/*
 * Contract for recommended apps: the list streams wrapped in Resource, and one app is found by
 * package name, or null when absent.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.domain.model.RecommendedApp
import ego.emy.eyegym.util.Resource
import kotlinx.coroutines.flow.Flow

interface RecommendedAppRepository {
    fun getRecommendedApps(): Flow<Resource<List<RecommendedApp>>>
    suspend fun getRecommendedAppByPackage(pkg: String): RecommendedApp?
    suspend fun insertRecommendedApp(app: RecommendedApp)
    suspend fun deleteRecommendedApp(app: RecommendedApp)
}
