/*
 * Settings row switch that copies a SettingCommonSwitchViewData onto itself and tracks whether it
 * has been bound before.
 */
package settings.view

import android.content.Context
import android.widget.CompoundButton
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch

class SettingCommonSwitchView(context: Context) : SettingSwitch(context, null, 0) {

    // Set after the first bind so later state changes can be applied differently
    @JvmField
    var bound = false

    fun bind(data: SettingCommonSwitchViewData) {
        setTitle(data.title)
        // With no color given, the row falls back to R.color.upper2_bg.
        setBackgroundResource(data.backgroundColor ?: R.color.upper2_bg)
        // The second argument is false on the first bind and true on every later bind.
        setChecked(data.checked, bound)
        bound = true
    }

    override fun setListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setListener(listener)
    }
}
