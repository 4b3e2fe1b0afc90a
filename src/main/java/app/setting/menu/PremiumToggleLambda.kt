/*
 * Function object given to the defect-report dialog. Its Boolean argument becomes includeLog, and
 * the report is built in viewModelScope, so the work outlives the dialog.
 */
package app.setting.menu

import androidx.lifecycle.viewModelScope
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuActivity
import kotlinx.coroutines.launch

internal class PremiumToggleLambda(private val activity: MenuActivity) : (Boolean) -> Unit {
    override fun invoke(includeLog: Boolean) {
        val viewModel = activity.viewModel

        viewModel.viewModelScope.launch {
            handleDefectReportCoroutine(viewModel, includeLog)
        }
    }
}
