/*
 * Builds a chooser for sending a bug report as a plain-text email, with the recipient, subject and
 * body taken from string resources and the report data. When the data carries a log URI, it is
 * attached as a stream together with the URI grant flags. Activities that can handle the send
 * intent are queried, turned into per-activity copies, filtered by package name and then offered
 * as initial chooser targets.
 */
package app.bugreport.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.setting.menu.DefectReportShareData
import jp.co.bravolix.openrecviewapp.R

object EmailIntents {
    internal fun createEmailIntent(activity: Activity, data: DefectReportShareData): Intent {
        val emailIntent = Intent()
        val address = activity.getString(R.string.bug_report_template_mail)
        emailIntent.action = Intent.ACTION_SEND
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.bug_report_template_title))
        // The body template is filled in order with the resolved user name, the version name and
        // the model.
        emailIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(
                R.string.bug_report_template_description,
                data.userNameResource.resolveWithContext(activity),
                data.versionName,
                data.model
        ))
        emailIntent.type = "text/plain"

        // With a null logUri, the email is sent with no attachment and no grant flags.
        data.logUri?.let { uri ->
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }

        val mailer = Intent.createChooser(emailIntent, null)
        // convert intent to list
        val intentList = activity.packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY)
            .map { resInfo ->
                Intent(emailIntent).apply {
                    // Each copy is pinned to one resolved activity by both package and class name,
                    // so each copy targets exactly that activity.
                    `package` = resInfo.activityInfo.packageName
                    setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name)
                }
            }

        // keep only Gmail and apps whose package name contains "mail"
        val availableIntents = intentList.filter { (it.`package` ?: "").let { pkg -> pkg == "com.google.android.gm" || pkg.contains("mail") } }

        // convert intentList to array
        mailer.putExtra(Intent.EXTRA_INITIAL_INTENTS, availableIntents.toTypedArray())
        return mailer
    }
}
