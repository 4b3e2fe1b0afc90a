/*
 * A contract for subscription UI. It shows and hides a panel on a FragmentActivity, opens settings
 * for a SubsProduct and builds a fragment for a SubsChannel. Membership may be null in both panel
 * calls.
 */
package app.nav

import android.app.Activity
import androidx.fragment.app.Fragment
import app.subscription.Membership
import app.subscription.SubsChannel
import app.subscription.SubsProduct

interface FragmentRouter {

    fun showPanel(
        activity: androidx.fragment.app.FragmentActivity,
        type: SubsChannel,
        membership: Membership?
    )

    fun hidePanel(
        activity: androidx.fragment.app.FragmentActivity,
        membership: Membership?
    )

    fun openSettings(
        activity: Activity,
        product: SubsProduct
    )

    fun createFragment(
        channel: SubsChannel
    ): Fragment
}
