/*
 * Bundles the inputs of one menu build. Its companion holds the row instances that every rebuild
 * reuses, so each list holds the same objects.
 */
package app.setting.menu

import app.text.ResStringResource
import app.user.MyInfo
import jp.co.bravolix.openrecviewapp.R

internal class MenuState(val myInfo: MyInfo?, val isPremium: Boolean, val isNew: Boolean) {

    companion object {

        val loginItem = MenuItem2.LoginItem

        val castItem = MenuItem2.CastItem

        val messengerItem = MenuItem2.Navigation(ResStringResource(R.string.fenronor_messenger), MenuType.MESSENGER)

        val pointItem = MenuItem2.Navigation(ResStringResource(R.string.point_management), MenuType.POINT)

        /**
         * premiumItem and joinPremiumItem differ only by title. Both carry MenuType.PREMIUM, so a
         * click on either reaches the same branch of the handler.
         */
        val premiumItem = MenuItem2.Navigation(ResStringResource(R.string.premium_member), MenuType.PREMIUM)

        val joinPremiumItem = MenuItem2.Navigation(ResStringResource(R.string.join_premium_membership), MenuType.PREMIUM)

        val manageTicketSubsItem = MenuItem2.Navigation(ResStringResource(R.string.manage_ticket_subs), MenuType.TICKET_SUBS)

        val creatorToolsItem = MenuItem2.Navigation(ResStringResource(R.string.creator_tools), MenuType.CREATOR)

        val settingItem = MenuItem2.Navigation(ResStringResource(R.string.setting), MenuType.SETTING)

        val faqItem = MenuItem2.Navigation(ResStringResource(R.string.faq), MenuType.FAQ)

        val contactUsItem = MenuItem2.Navigation(ResStringResource(R.string.contact_us), MenuType.CONTACT_US)

        val defectReportItem = MenuItem2.Navigation(ResStringResource(R.string.defect_report), MenuType.DEFECT_REPORT)

        /**
         * Only this row passes bottomLine false. combineMenuItems always adds it last, so the
         * final row is the only one without a bottom line.
         */
        val otherItem = MenuItem2.Navigation(ResStringResource(R.string.other), MenuType.OTHER, false)
    }
}
