/*
 * Builds the defect-report payload and posts it to the view model's defectReportShareData event,
 * which ShareDefectReportObserver turns into an email intent. A log URI is resolved only when
 * includeLog is true; otherwise logUri stays null.
 */
package app.setting.menu

import android.net.Uri
import android.os.Build
import app.text.PlainText
import app.text.ResStringResource
import app.text.UiText
import jp.co.bravolix.openrecviewapp.R

internal suspend fun handleDefectReportCoroutine(viewModel: MenuViewModel, includeLog: Boolean) {

    val versionName = viewModel.appInfo.versionName

    val logUri: Uri? = if (!includeLog) {
        null
    } else {
        viewModel.logUseCase.resolveUri(versionName)
    }

    val user = viewModel.myInfoWatchUseCase.getLatest()

    val userNameResource: UiText = if (user != null) {
        // For example, nickname Sam and key sam1 give Sam(@sam1).
        PlainText("${user.nickname}(@${user.userKey})")
    } else {
        ResStringResource(R.string.not_logged_user)
    }

    viewModel.defectReportShareData.value = DefectReportShareData(logUri, userNameResource, versionName, Build.MODEL)
}
