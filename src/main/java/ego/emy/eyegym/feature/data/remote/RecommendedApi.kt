/*
 * Retrofit calls that fetch the recommended-apps JSON and decode it as RecommendedAppsDto.
 */
package ego.emy.eyegym.feature.data.remote

import ego.emy.eyegym.feature.data.remote.dto.RecommendedAppsDto

import retrofit2.http.GET
import retrofit2.http.Url

interface RecommendedApi {

    @GET
    suspend fun getRecommendedApps(@Url url: String): RecommendedAppsDto

    /**
     * The fixed path is resolved against the base URL the Retrofit client was built with.
     */
    @GET("recommendedApp.json")
    suspend fun getRecommendedApps(): RecommendedAppsDto

    companion object {
        const val GITHUB_URL = "http://pages-host.example/recommendedApp.json"
        const val ARTAPP_URL = "http://catalog-host.example/recommendedApp.json"
        const val IP_URL = "http://203.0.113.10:8080/recommendedApp.json"
    }
}
