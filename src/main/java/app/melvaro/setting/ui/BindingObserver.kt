/*
 * Shows each non-null emitted value on the binding's root view through bindViewAction, then clears
 * the message on the activity's secondViewModel.
 */
package app.melvaro.setting.ui

import androidx.lifecycle.Observer
import app.error.AppError
import app.settings.binding.BaseSettingListBinding as SettingBinding
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingActivity

/**
 * 受け取った表示データをバインディングのルートビューに表示するオブザーバ
 */
internal class BindingObserver<T>(
    private val activity: MelvaRoSettingActivity,
    private val binding: SettingBinding
) : Observer<T> {
    override fun onChanged(it: T?) {
        if (it != null) {
            (it as AppError).bindViewAction(binding.root)
            // Cleared only after showing; a null emission skips both steps.
            activity.secondViewModel.clearMessage()
        }
    }
}
