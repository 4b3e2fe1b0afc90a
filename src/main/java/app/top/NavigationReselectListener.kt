/*
 * Handles a tap on the already selected bottom-navigation tab by asking that tab's current
 * fragment to retry, if it is an ActionHandler.
 */
package app.top

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.base.ActionHandler
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity

class NavigationReselectListener(
    private val activity: TopActivity,
) : BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        (activity.currentTabHolder()?.holder?.find() as? ActionHandler)?.onRetry()
    }
}
