/*
 * Reacts to a newly selected top tab by making sure that tab's fragment exists and then moving the
 * bottom navigation's selection to the tab's menu item.
 */
package app.top

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity
import app.databinding.MainBottomNavBinding

class TabSelectionObserver(private val activity: TopActivity) : Observer<TopTab?> {
    override fun onChanged(tab: TopTab?) {
        tab ?: return
        val tabHolder = activity.currentTabHolder() ?: return
        tabHolder.holder.getOrCreate()
        val bottomNav = (activity.binding as MainBottomNavBinding).bottomNav
        // Comparing first skips re-selecting an item that is already selected.
        if (bottomNav.selectedItemId != tabHolder.menuItemId) {
            bottomNav.selectedItemId = tabHolder.menuItemId
        }
    }
}
