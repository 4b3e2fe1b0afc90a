/*
 * Passes each observed list to settingController.setData; because of erasure the cast checks only
 * for List, not for the element type.
 */
package app.setting.coroutines

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity

class ListObserver<T>(private val activity: SettingActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val items = t as List<SettingItem>
        activity.settingController.setData(items)
    }
}
