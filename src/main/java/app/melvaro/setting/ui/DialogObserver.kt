/*
 * Turns each emitted TextDialogViewData into a new AlertDialog and shows it at once. Texts are
 * resolved against the activity, and each button's data is wrapped in a RetryDialogClickListener.
 */
package app.melvaro.setting.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.dialog.text.TextDialogViewData
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingActivity
import unnamed.RetryDialogClickListener

/**
 * アラートダイアログ表示のオブザーバ
 */
internal class DialogObserver(private val activity: MelvaRoSettingActivity) :
    Observer<TextDialogViewData> {
    override fun onChanged(it: TextDialogViewData) {
        AlertDialog.Builder(activity).apply {
            // The title may be null, which gives a dialog with no title, as with the discard
            // confirmation.
            setTitle(it.title?.resolveWithContext(activity))
            setMessage(it.message.resolveWithContext(activity))
            setCancelable(it.cancelable)
            setPositiveButton(
                it.positiveButton.label.resolveWithContext(activity),
                RetryDialogClickListener(
                    0,
                    it.positiveButton
                )
            )
            // The negative button is added only when the data has one.
            it.negativeButton?.let { negative ->
                setNegativeButton(
                    negative.label.resolveWithContext(activity),
                    RetryDialogClickListener(1, negative)
                )
            }
        }.create().show()
    }
}
