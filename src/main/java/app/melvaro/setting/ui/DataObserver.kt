/*
 * Forwards every emitted settings Resource, unfiltered, to the activity's controller through
 * setData.
 */
package app.melvaro.setting.ui

import androidx.lifecycle.Observer
import app.chat.model.MelvaRoSetting
import app.domain.resource.Resource
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingActivity

class DataObserver(private val activity: MelvaRoSettingActivity) :
    Observer<Resource<MelvaRoSetting>> {
    override fun onChanged(it: Resource<MelvaRoSetting>) = activity.controller.setData(it)
}
