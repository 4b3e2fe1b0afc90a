package e.a.a.a.a.d.a.premiummembership

import jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership.PremiumMembershipController

class PremiumMembershipNavigator(
    private val controller: PremiumMembershipHost
) : PremiumMembershipController.Listener {

    override fun onBack() {
        controller.screen.navigatorActions.goBack(controller.screen)
    }

    override fun onPurchase() {
        // The purchase page link goes through showMessage with true as the third argument rather
        // than through a navigator action.
        controller.screen.shareRouter.showMessage(controller.screen, "https://www.videosite.example/purchase/profile/premium", true)
    }
}
