/*
 * Starts a mail app chooser for a mailto intent addressed to the report address, with a preset
 * subject.
 */
package ego.emy.eyegym.feature.domain.usecase.drawer

import android.app.Application
import android.content.Intent
import android.net.Uri
import ego.emy.eyegym.R

class SendReport(
    private val application: Application
) {

    operator fun invoke() {
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", application.getString(R.string.report_email), null
            )
        )
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            application.getString(R.string.email_subject_report)
        )
        val chooser =
            Intent.createChooser(emailIntent, application.getString(R.string.email_chooser))
        // The flag goes on the chooser, since that is the intent actually started, not on the
        // wrapped email intent.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(chooser)
    }

}
