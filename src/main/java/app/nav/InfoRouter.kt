/*
 * Nine openers for informational screens. Each takes only the Activity, except showLink, which
 * also takes the URL to show.
 */
package app.nav

import android.app.Activity

interface InfoRouter {

    fun showIntro(activity: Activity)

    fun showLink(activity: Activity, url: String)

    fun showHelp(activity: Activity)

    fun showAbout(activity: Activity)

    fun showRate(activity: Activity)

    fun showTerms(activity: Activity)

    fun showLicense(activity: Activity)

    fun showPrivacy(activity: Activity)

    fun showFeedback(activity: Activity)
}
