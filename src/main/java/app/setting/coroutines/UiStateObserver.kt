/*
 * Handles each non-null observed value as an AppError: it binds the error to the recycler
 * binding's root view through StringHelper, then clears the activity's current message.
 */
package app.setting.coroutines

import androidx.lifecycle.Observer
import app.error.AppError
import app.settings.binding.SettingsRecyclerBinding
import app.strings.StringHelper
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity

class UiStateObserver<T>(private val activity: SettingActivity, private val binding: SettingsRecyclerBinding) : Observer<T> {
    override fun onChanged(t: T?) {
        // Null values return before the cast and leave the current message untouched.
        val event = t ?: return
        val error = event as AppError
        StringHelper.bindViewAction(binding.root, "binding.root", error, binding.root)
        with(activity) { messageViewModel.clearMessage() }
    }
}
