/*
 * Row values for SettingCommonSwitchView.bind; a null backgroundColor selects the view's default.
 */
package settings.view

data class SettingCommonSwitchViewData(
    val title: String,
    val checked: Boolean,
    val backgroundColor: Int? = null
)
