/*
 * Serves the recommended-app list as a flow of Resource states: first the rows cached in dao, then
 * a network refresh, then a fresh read of that cache. The download queries three mirrors at once
 * and keeps whichever answers first, cancelling the others. Each downloaded app is inserted
 * through dao before the final read. HttpException and IOException become an Error that carries
 * the cached list, and a Success is still emitted afterwards.
 */
package ego.emy.eyegym.feature.data.repository

import android.content.ContentValues
import android.util.Log
import ego.emy.eyegym.feature.data.local.RecommendedAppDao
import ego.emy.eyegym.feature.data.remote.RecommendedApi
import ego.emy.eyegym.feature.data.remote.dto.RecommendedAppsDto
import ego.emy.eyegym.feature.domain.model.RecommendedApp
import ego.emy.eyegym.feature.domain.repository.RecommendedAppRepository
import ego.emy.eyegym.util.Resource
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.select
import retrofit2.HttpException

class RecommendedAppRepositoryImpl(
    private val dao: RecommendedAppDao,
    private val api: RecommendedApi
) : RecommendedAppRepository {

    override suspend fun insertRecommendedApp(app: RecommendedApp) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteRecommendedApp(app: RecommendedApp) {
        TODO("Not yet implemented")
    }

    override suspend fun getRecommendedAppByPackage(pkg: String): RecommendedApp? {
        TODO("Not yet implemented")
    }

    /**
     * Emission order: Loading with no data, Loading with the cached list, an Error only when the
     * refresh fails, and then Success.
     */
    override fun getRecommendedApps(): Flow<Resource<List<RecommendedApp>>> = flow {
        emit(Resource.Loading())
        var recApps = dao.getRecommendedApps().map { it.toRecommendedApp() }
        emit(Resource.Loading(data = recApps))
        try {
            val recommendedAppsDto: RecommendedAppsDto = downloadRecApp()
            val listRecommendedAppDto = recommendedAppsDto.listRecommendedAppDto
                    ?: throw IOException("Not found listRecommendedAppDto from server")
            for (recommendedAppDto in listRecommendedAppDto) {
                dao.insertRecommendedApp(recommendedAppDto.toRecommendedApp())
            }
        } catch (exception: HttpException) {
            Log.w(ContentValues.TAG, "HttpException: ${exception.message}")
            emit(
                Resource.Error(
                    "Oops, something went wrong!",
                    data = recApps
                )
            )
        } catch (exception: IOException) {
            Log.w(ContentValues.TAG, "IOException: ${exception.message}")
            emit(
                Resource.Error(
                    "Couldn't reach server, check your internet connection.",
                    data = recApps
                )
            )
        }
        // Reads the database again so Success shows the rows inserted above, not the DTOs straight
        // from the server.
        recApps = dao.getRecommendedApps().map { it.toRecommendedApp() }
        emit(Resource.Success(recApps))
    }

    /**
     * Starts one async download per mirror and uses select to return the first result to arrive.
     */
    private suspend fun downloadRecApp(): RecommendedAppsDto {
        return coroutineScope{
            val serverGitLabAnswer: Deferred<RecommendedAppsDto> = async {
                downloadRecApp(mirror("http://mirror-one.example/recommendedApp.json"))
            }

            val serverGitHubAnswer: Deferred<RecommendedAppsDto> = async {
                downloadRecApp(mirror("http://mirror-two.example/recommendedApp.json"))
            }

            val serverTechArtAnswer: Deferred<RecommendedAppsDto> = async {
                downloadRecApp(mirror("http://203.0.113.10:8080/recommendedApp.json"))
            }

            //return one of it
            val recommendedAppsDto =
                select<RecommendedAppsDto> {
                    serverGitLabAnswer.onAwait { response -> response }
                    serverGitHubAnswer.onAwait { response -> response }
                    serverTechArtAnswer.onAwait { response -> response }
                }

            // Cancels the remaining downloads once one answer has won. Without this,
            // coroutineScope would wait for all three children before returning.
            coroutineContext.cancelChildren()
            recommendedAppsDto
        }
    }

    /**
     * On failure, waits maxServerAnswerDelay before rethrowing, which gives the other mirrors that
     * long to win the select. If none answers first, the rethrown exception fails the surrounding
     * coroutineScope and reaches the catch blocks in getRecommendedApps.
     */
    suspend fun downloadRecApp(url: String): RecommendedAppsDto {
        try {
            return api.getRecommendedApps(url)
        } catch (e: Exception) {
            e.printStackTrace()
            delay(maxServerAnswerDelay)
            throw e
        }
    }

    /**
     * In milliseconds, as delay expects, so a failed mirror holds back for 5 seconds.
     */
    private val maxServerAnswerDelay: Long = 5000

    /**
     * The setting eyegym.catalogue (a system property such as http://127.0.0.1:8099) points every
     * mirror at that server; where it is unset, the mirror's own address stands.
     */
    private fun mirror(url: String): String =
        System.getProperty(CATALOGUE_SETTING)?.let { url.replaceBefore("/recommendedApp.json", it) } ?: url

    companion object {
        const val CATALOGUE_SETTING = "eyegym.catalogue"
    }
}
