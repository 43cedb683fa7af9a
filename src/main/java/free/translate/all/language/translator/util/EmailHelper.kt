/*
 * Opens a chooser of apps that handle a mailto link for the given address, adding the subject and
 * body only when they are non-empty. Both intents carry FLAG_ACTIVITY_NEW_TASK, so the call also
 * works from a context that is not an activity. A single shared instance is used through the
 * companion.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.content.Intent
import android.net.Uri

class EmailHelper private constructor() {
    companion object {
        val instance = EmailHelper()
    }

    fun sendEmail(
        context: Context,
        emailAddress: String,
        subject: String = "",
        body: String = ""
    ) {
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("mailto:" + emailAddress)
        )
        if (subject.isNotEmpty()) emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (body.isNotEmpty()) emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            Intent.createChooser(emailIntent, "Send Email Via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
