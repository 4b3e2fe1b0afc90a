package app.setting.menu

import androidx.lifecycle.Observer
import app.bugreport.dialog.EmailIntents
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuActivity

internal class ShareDefectReportObserver<T>(private val activity: MenuActivity) : Observer<T> {

    override fun onChanged(data: T) {
        // Unchecked cast; this observer must only observe DefectReportShareData.
        val shareData = data as DefectReportShareData
        // Starting the email intent can throw when no app can handle it, so failure is caught
        // here.
        runCatching {
            activity.startActivity(EmailIntents.createEmailIntent(activity, shareData))
        }.onFailure {
            // Fall back to the contact form if the share intent cannot be started
            activity.sessionStore.openUrl(activity, "https://support.example/hc/requests/new")
        }
    }
}
