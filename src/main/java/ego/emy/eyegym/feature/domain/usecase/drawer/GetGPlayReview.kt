/*
 * Asks the Play in-app review API for a review prompt, and opens the store listing through
 * GoPlayMarket instead when the prompt cannot be requested or launched. Both steps are
 * asynchronous: invoke only registers a listener, and askForReview runs from that listener once
 * the request completes.
 */
package ego.emy.eyegym.feature.domain.usecase.drawer

import android.app.Activity
import android.content.ContentValues.TAG
import android.util.Log
import android.widget.Toast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import ego.emy.eyegym.R

class GetGPlayReview(
    private val goPlayMarket: GoPlayMarket
) {

    operator fun invoke(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                askForReview(activity, reviewInfo, manager)
            } else {
                goPlayMarket(activity.packageName)
                Log.e(TAG, "GPlayReview init exception ", request.exception)
            }
        }
    }

    private fun askForReview(
        activity: Activity, reviewInfo: ReviewInfo, manager: ReviewManager
    ) {
        // If the launch fails, the store page opens instead; if it succeeds, a short thanks toast
        // is shown.
        manager.launchReviewFlow(activity, reviewInfo).addOnFailureListener {
            goPlayMarket(activity.packageName)
        }.addOnSuccessListener {
            Toast.makeText(
                activity, activity.getString(R.string.thanks), Toast.LENGTH_SHORT
            ).show()
        }
    }

}
