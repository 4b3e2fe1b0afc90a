/*
 * Routes URLs for ShareRouter. openUrl always opens an external app, and showMessage chooses
 * between an in-app dialog and an external app.
 */
package app.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.nav.ShareRouter
import app.belritra.OneTimeTokenDialogFragment
import app.support.util.ToastHelper
import jp.co.bravolix.openrecviewapp.R

/**
 * URLを開く処理をまとめる ShareRouter の実装
 */
class UrlOpener : ShareRouter {
    override fun openUrl(activity: Activity, url: String) {
        openInExternalApp(activity, url)
    }

    override fun showMessage(activity: FragmentActivity, url: String, inApp: Boolean) {
        if (inApp) {
            // The in-app path passes true to the dialog and does not fall back to an external app.
            OneTimeTokenDialogFragment.show(activity, url, true)
        } else {
            openInExternalApp(activity, url)
        }
    }

    private fun openInExternalApp(activity: Activity, url: String) {
        // Any throwable from building or starting the view intent, for example when no app can
        // handle the URI, ends in a toast instead of a crash.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }.onFailure {
            ToastHelper.showToast(R.string.not_found_supported_app)
        }
    }
}
