/*
 * Each builder creates a new row model, runs the caller's lambda on it through its builder
 * interface, then adds it to the receiving controller.
 */
package app.epoxy.models

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builders for the setting screens' rows, in the shape Epoxy's processor generates.
 */

inline fun EpoxyController.settingHeader(modelInitializer: SettingCommonHeaderBuilder.() -> Unit) {
    SettingCommonHeaderModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.settingRadio(modelInitializer: SettingCommonCheckModelBuilder.() -> Unit) {
    // Radio rows are built from the check binding model.
    SettingCommonCheckBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.settingTextField(modelInitializer: SettingCommonEditTextModelBuilder.() -> Unit) {
    SettingCommonEditTextModel().apply {
        modelInitializer()
    }.addTo(this)
}
