/*
 * Builds the ordered menu rows from login, premium and news state. MenuViewModel calls it on each
 * combined emission.
 */
package app.setting.menu

import app.base.orFalse
import app.user.MyInfo

internal fun combineMenuItems(myInfo: MyInfo?, isPremium: Boolean, isNew: Boolean?): List<MenuItem2> {

    val menuState = MenuState(myInfo, isPremium, isNew.orFalse())

    val items = mutableListOf<MenuItem2>()

    // Logged out and not premium gives ten rows: login, cast, join premium, messenger, setting,
    // news, FAQ, contact, defect report and other.
    if (menuState.myInfo != null) {
        items.add(MenuItem2.Profile(menuState.myInfo, menuState.isPremium))
    } else {
        items.add(MenuState.loginItem)
    }

    items.add(MenuState.castItem)

    if (!menuState.isPremium) {
        items.add(MenuState.joinPremiumItem)
    }

    items.add(MenuState.messengerItem)

    // The point, ticket-subscription and creator rows appear only when myInfo is present. The
    // premium row also needs isPremium, mirroring the join row that appears when isPremium is
    // false.
    if (menuState.myInfo != null) {
        items.add(MenuState.pointItem)

        if (menuState.isPremium) {
            items.add(MenuState.premiumItem)
        }

        items.add(MenuState.manageTicketSubsItem)

        items.add(MenuState.creatorToolsItem)
    }

    items.add(MenuState.settingItem)

    items.add(MenuItem2.News(menuState.isNew))

    items.add(MenuState.faqItem)

    items.add(MenuState.contactUsItem)

    items.add(MenuState.defectReportItem)

    items.add(MenuState.otherItem)

    return items
}
