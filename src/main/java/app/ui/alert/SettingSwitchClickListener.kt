/*
 * Flips the given SettingSwitch on every click, passing true as the second argument of setChecked.
 */
package app.ui.alert

import android.view.View
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch

class SettingSwitchClickListener constructor(private val switchView: SettingSwitch): View.OnClickListener {
    override fun onClick(view: View?) {
        switchView.setChecked(!switchView.checked, true)
    }
}
