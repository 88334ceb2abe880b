/*
 * Hands WorkManager a configuration built on Hilt's worker factory, so workers can receive
 * injected dependencies, with debug-level logging.
 */
package ego.emy.eyegym

import android.app.Application
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class EyeGymApp : Hilt_EyeGymApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Rebuilt on every read, and reading it before Hilt fills workerFactory throws because the
     * field is lateinit.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()
}
