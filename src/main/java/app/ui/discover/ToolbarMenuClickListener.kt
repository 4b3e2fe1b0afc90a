/*
 * Handles toolbar menu clicks: search opens SearchActivity and broadcast shows the cast dialog
 * from the toolbar's provider, both only when the context is an Activity.
 */
package app.ui.discover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar

class ToolbarMenuClickListener(private val toolbar: TopToolbar, private val context: Context) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = context as? Activity
        when (item.itemId) {
            R.id.menuItem_toolbar_search -> {
                activity?.startActivity(Intent(activity, SearchActivity::class.java))
            }
            R.id.menuItem_toolbar_broadcast -> {
                activity?.let {
                    toolbar.broadcastViewProvider().showCastDialog(activity)
                }
            }
        }
        // Returns true for every item, so ids other than these two are also reported as handled.
        return true
    }
}
