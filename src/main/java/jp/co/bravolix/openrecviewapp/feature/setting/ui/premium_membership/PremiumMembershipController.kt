/*
 * Builds the premium membership list: a header, a payment info row, a divider and an about-premium
 * row, in that order. It reads no data, so every build yields the same four models with the same
 * constant ids. Row clicks go straight to the Listener.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership

import android.content.res.Resources
import app.base.HeaderModel
import app.epoxy.models.SettingCommonItemModel as ActionModel
import app.epoxy.models.SettingCommonLineModel as DividerModel
import com.airbnb.epoxy.EpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * コントローラー
 */
class PremiumMembershipController(
    private val resources: Resources,
    private val listener: Listener,
) : EpoxyController() {
    /**
     * Each callback matches one clickable row, and the controller passes no arguments to either.
     */
    interface Listener {
        fun onPaymentInfoClick()
        fun onPremiumInfoClick()
    }

    /**
     * The order of the add calls is the order on screen.
     */
    override fun buildModels() {
        add(HeaderModel().apply {
            id(HEADER)
            titleText(resources.getString(R.string.premium_member))
        })

        add(ActionModel().apply {
            id(PAYMENT_INFO)
            titleText(resources.getString(R.string.payment_info))
            showChevron(true)
            onClick { _, _, _, _ -> listener.onPaymentInfoClick() }
        })

        add(DividerModel().apply {
            id(LINE)
            // Same height value as the dividers in SettingController.
            height(16)
        })

        add(ActionModel().apply {
            id(PREMIUM_INFO)
            titleText(resources.getString(R.string.about_premium_account))
            showChevron(true)
            onClick { _, _, _, _ -> listener.onPremiumInfoClick() }
        })
    }

    /**
     * Constant ids let Epoxy treat rebuilt models as the same rows, and they must stay distinct
     * within the list.
     */
    companion object {
        private const val HEADER = "header"
        private const val LINE = "line"
        private const val PAYMENT_INFO = "payment_info"
        private const val PREMIUM_INFO = "premium_info"
    }
}
