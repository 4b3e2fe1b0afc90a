/*
 * Payload for a defect report: optional log URI, user label, app version and device model.
 */
package app.setting.menu

import android.net.Uri
import app.text.UiText

internal data class DefectReportShareData(val logUri: Uri?, val userNameResource: UiText, val versionName: String, val model: String)
