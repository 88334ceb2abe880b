/*
 * Holds the app list Gson reads under the "ego.emy.eyegym" key; null if that key is absent.
 */
package ego.emy.eyegym.feature.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RecommendedAppsDto(
    @SerializedName("ego.emy.eyegym")
    val listRecommendedAppDto: List<RecommendedAppDto>?
)
