/*
 * Routes the premium membership listener's two click callbacks to the activity: the payment info
 * click goes back through its navigator, and the premium info click passes a fixed address to its
 * share router.
 */
package e.a.a.a.a.d.a.premiummembership

import jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership.PremiumMembershipActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership.PremiumMembershipController

class PremiumMembershipNavigator(
    private val controller: PremiumMembershipActivity
) : PremiumMembershipController.Listener {

    override fun onPaymentInfoClick() {
        controller.navigator.goBack(controller)
    }

    override fun onPremiumInfoClick() {
        controller.shareRouter.showMessage(controller, "https://www.videosite.example/purchase/profile/premium", true)
    }
}
