/*
 * Implements InfoRouter by opening WebViewActivity with a title string resource, a page address
 * and a flag. Each method opens one fixed page, except that showLink builds its address from its
 * argument and showAbout picks one by region; the page and title follow the resources and
 * addresses in the code, not the method names.
 */
package app.webview.bridge

import android.app.Activity
import app.nav.InfoRouter
import app.support.util.RegionSettings
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.core.webview.ui.WebViewActivity

class WebViewLinkNavigator : InfoRouter {
    override fun showIntro(activity: Activity) {
        WebViewActivity.start(
            activity,
            R.string.company,
            "https://corp.example/",
            false
        )
    }

    override fun showLink(activity: Activity, paramUrl: String) {
        // paramUrl is appended unencoded after the site root, e.g. "user/1" becomes that path on
        // the site.
        val url = "https://www.viewer.example/$paramUrl"
        WebViewActivity.start(
            activity,
            R.string.authenticated,
            url,
            false
        )
    }

    override fun showHelp(activity: Activity) {
        WebViewActivity.start(
            activity,
            R.string.terms_of_use,
            "https://www.viewer.example/policy",
            false
        )
    }

    override fun showAbout(activity: Activity) {
        // The JP region gets the default-path privacy page; every other region gets the
        // English-path one.
        val url = if (RegionSettings.region() == RegionSettings.Region.JP) {
            "https://corp.example/privacy/"
        } else {
            "https://corp.example/en/privacy"
        }
        WebViewActivity.start(
            activity,
            R.string.privacy_policy,
            url,
            false
        )
    }

    override fun showRate(activity: Activity) {
        WebViewActivity.start(
            activity,
            R.string.news,
            "https://blog.example/",
            false
        )
    }

    override fun showTerms(activity: Activity) {
        WebViewActivity.start(
            activity,
            R.string.cookie_ad_guideline,
            "https://www.viewer.example/viewapp/html/cookie_guideline.html",
            false
        )
    }

    override fun showLicense(activity: Activity) {
        // This call and showFeedback are the only ones here passing true as the last argument.
        WebViewActivity.start(
            activity,
            R.string.game_account_setting,
            "https://www.viewer.example/profile/game_account",
            true
        )
    }

    override fun showPrivacy(activity: Activity) {
        WebViewActivity.start(
            activity,
            R.string.password_search,
            "https://www.viewer.example/v4/mobile/forget_password",
            false
        )
    }

    override fun showFeedback(activity: Activity) {
        // Opens the application requirement page under the cast_apply title.
        WebViewActivity.start(
            activity,
            R.string.cast_apply,
            "https://www.viewer.example/application/requirement",
            true
        )
    }
}
