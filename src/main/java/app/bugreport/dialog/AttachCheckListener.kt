/*
 * A dialog click listener that passes the attach checkbox state to a callback, reading it at the
 * moment of the click so the callback gets the final choice.
 */
package app.bugreport.dialog

import android.content.DialogInterface
import app.settings.binding.CheckBoxBinding

internal class AttachCheckListener(
        private val callback: (attach: Boolean) -> Unit,
        private val binding: CheckBoxBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback.invoke(binding.attachCheckBox.isChecked)
    }
}
