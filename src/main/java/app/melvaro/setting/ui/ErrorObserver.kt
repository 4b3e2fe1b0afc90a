/*
 * Hands every emitted Throwable to the activity's secondViewModel through postError.
 */
package app.melvaro.setting.ui

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingActivity

class ErrorObserver(private val activity: MelvaRoSettingActivity) : Observer<Throwable> {
    override fun onChanged(it: Throwable) {
        activity.secondViewModel.postError(it)
    }
}
