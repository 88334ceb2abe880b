/*
 * Gson fills one recommended-app JSON object, reading the "package" key into pkg, and
 * toRecommendedApp copies the three fields into a local RecommendedAppEntity.
 */
package ego.emy.eyegym.feature.data.remote.dto

import com.google.gson.annotations.SerializedName

import ego.emy.eyegym.feature.data.local.entity.RecommendedAppEntity

data class RecommendedAppDto(
    @SerializedName("package")
    val pkg: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val iconUri: String
) {
    fun toRecommendedApp() = RecommendedAppEntity(
        packageName = pkg,
        appName = name,
        iconUri = iconUri
    )
}
