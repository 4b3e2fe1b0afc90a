/*
 * Turns a List<SettingItem> into Epoxy rows by sending each item to the builder for its kind,
 * keeping list order. Rows take their ids from the resolved title, so titles must differ within
 * one build, and divider ids add "_line" to the title. Navigation and logout rows store their item
 * in the model and read it back on click. Switch and delete-account rows report through the
 * Listener directly.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.setting

import android.content.res.Resources
import android.view.View
import android.widget.CompoundButton
import app.base.HeaderModel
import app.epoxy.models.SettingCommonItemModel as ActionModel
import app.epoxy.models.SettingDeleteAccountModel as DeleteAccountModel
import app.epoxy.models.SettingCommonLineModel as DividerModel
import app.setting.coroutines.SettingItem
import settings.view.SettingCommonSwitchViewData
import settings.view.SettingCommonSwitchModel as SettingSwitchModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController

/**
 * 設定画面　各項目生成
 */
class SettingController(
    private val resources: Resources,
    private val listener: Listener,
) : TypedEpoxyController<List<SettingItem>>() {

    /**
     * Navigation passes its item back so one callback serves every destination.
     */
    interface Listener {
        fun onNavigationClick(destination: SettingItem.Navigation)
        fun onDarkModeChanged(isAvailable: Boolean)
        fun onLogoutClick()
        fun onCancelPremiumClick()
        fun onWithdrawPremiumClick()
    }

    /**
     * A null list builds no rows, and an empty list builds none either.
     */
    override fun buildModels(data: List<SettingItem>?) {
        data?.forEach {
            when (it) {
                is SettingItem.Header -> buildHeader(it)
                is SettingItem.Navigation -> buildNavigation(it)
                is SettingItem.Switch -> buildSwitch(it)
                is SettingItem.Logout -> buildLogout(it)
                is SettingItem.DeleteAccount -> buildDeleteAccount(it)
            }
        }
    }

    private fun buildHeader(data: SettingItem.Header) {
        // Titles are resolved here because only the controller holds Resources.
        val title = data.title.resolve(resources)

        add(HeaderModel().apply {
            // The resolved title doubles as the Epoxy id, so two items with the same title would
            // clash.
            id(title)
            titleText(title)
        })
    }

    private fun buildNavigation(data: SettingItem.Navigation) {
        val title = data.title.resolve(resources)

        add(ActionModel().apply {
            id(title)
            titleText(title)
            showChevron(true)
            // Stores the item in the model, and the click handler later reads it back as
            // boundData.
            bind(data)
            onClick(object : OnModelClickListener<ActionModel, DataBindingEpoxyModel.DataBindingHolder> {
                override fun onClick(
                    model: ActionModel,
                    parentView: DataBindingEpoxyModel.DataBindingHolder,
                    clickedView: View,
                    position: Int,
                ) {
                    (model.boundData as? SettingItem.Navigation)?.let {
                        listener.onNavigationClick(it)
                    }
                }
            })
        })

        if (data.bottomLine) {
            add(DividerModel().apply {
                // A title "Notifications" gives the divider id "Notifications_line", which keeps
                // it distinct from its row.
                id("${title}_line")
                height(16)
            })
        }
    }

    private fun buildSwitch(data: SettingItem.Switch) {
        val title = data.title.resolve(resources)
        add(SettingSwitchModel().apply {
            id(title)
            // The view data carries the title and the current checked state from the item.
            viewData(SettingCommonSwitchViewData(title, data.isChecked))
            checkedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    // Every switch row reports through onDarkModeChanged with the new state,
                    // whatever its title.
                    listener.onDarkModeChanged(isChecked)
                }

            })
        })

        if (data.bottomLine) {
            add(DividerModel().apply {
                id("${title}_line")
                height(16)
            })
        }
    }

    private fun buildLogout(data: SettingItem.Logout) {
        val title = data.title.resolve(resources)
        add(ActionModel().apply {
            id(title)
            titleText(title)
            showChevron(true)
            bind(data)
            // The listener is called only when the model's bound data is still a Logout item.
            onClick { model, _, _, _ ->
                if (model.boundData is SettingItem.Logout) {
                    listener.onLogoutClick()
                }
            }
        })
    }

    /**
     * The delete-account row gets no divider and no chevron, and it shows the premium state from
     * the item.
     */
    private fun buildDeleteAccount(data: SettingItem.DeleteAccount) {
        add(DeleteAccountModel().apply {
            // The id comes from the resolved title, the same rule as the other rows.
            id(data.title.resolve(resources))
            isPremium(data.isPremium)
            cancelClick { _, _, _, _ ->
                listener.onCancelPremiumClick()
            }
            withdrawClick { _, _, _, _ ->
                listener.onWithdrawPremiumClick()
            }
        })
    }

}
