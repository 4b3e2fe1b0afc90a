/*
 * Creates a SettingCommonSwitchModel, runs the initializer on it as its builder, and then adds it
 * to the receiving controller.
 */
package settings.view

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builder for the setting switch row, in the shape Epoxy's processor generates.
 */

inline fun EpoxyController.settingCommonSwitch(modelInitializer: SettingCommonSwitchModelBuilder.() -> Unit) {
    SettingCommonSwitchModel().apply {
        modelInitializer()
    }.addTo(this)
}
