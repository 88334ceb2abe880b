/*
 * Opens a package's store page through the market_link link, and falls back to the
 * google_play_link link when no app handles the first intent.
 */
package ego.emy.eyegym.feature.domain.usecase.drawer

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import ego.emy.eyegym.R

class GoPlayMarket(private val app: Application) {

    /**
     * A null pkg means the app's own package. The new-task flag is needed because the activity is
     * started from an Application context, not from an Activity.
     */
    operator fun invoke(pkg: String?) {
        try {
            val uri = Uri.parse((app.getString(R.string.market_link)) + (pkg ?: app.packageName))
            val goPlayMarket = Intent(Intent.ACTION_VIEW, uri).addFlags(FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(goPlayMarket)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse((app.getString(R.string.google_play_link)) + (pkg ?: app.packageName))
            val goPlayMarket = Intent(Intent.ACTION_VIEW, uri).addFlags(FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(goPlayMarket)
        }

    }

}
