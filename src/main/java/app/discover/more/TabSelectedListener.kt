/*
 * A TabLayout listener that acts only on reselection and hands that to the ActionHandler.
 */
package app.discover.more

import app.base.ActionHandler
import com.google.android.material.tabs.TabLayout

/**
 * Tapping the tab that is already selected brings its page back to the top.
 */
class TabSelectedListener(private val handler: ActionHandler) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Calls onRetry on the handler; selecting or leaving a tab does nothing here.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        handler.onRetry()
    }
}
