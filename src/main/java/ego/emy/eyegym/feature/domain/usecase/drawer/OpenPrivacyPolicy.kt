/*
 * Opens the privacy policy page in whichever app handles a view intent for it, with the new-task
 * flag because the context is the Application.
 */
package ego.emy.eyegym.feature.domain.usecase.drawer

import android.app.Application
import android.content.Intent
import android.net.Uri

class OpenPrivacyPolicy(private val application: Application) {

    operator fun invoke() {
        val uri = Uri.parse("https://policy-host.example/privacy")

        val openPrivacyPolicyIntent =
            Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(openPrivacyPolicyIntent)
    }

}
