/*
 * Maps a selected bottom-navigation item to its TopTab and stores it in the top view model;
 * picking the notification tab also launches ClearNotificationCountAction in the view model's
 * scope.
 */
package app.top

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity
import kotlinx.coroutines.launch

class TopNavigationListener(
    private val activity: TopActivity,
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Items with no matching tab holder change nothing but are still accepted.
        val tab = activity.tabHolders.find { it.menuItemId == item.itemId }?.tab ?: return true
        val vm = activity.viewModel
        // Nothing changes while no tab is selected yet or when the same tab is chosen again.
        if (vm.selectedTab.value != null && vm.selectedTab.value != tab) {
            vm.selectedTab.value = tab
            if (tab == TopTab.NOTIFICATION) {
                vm.viewModelScope.launch {
                    ClearNotificationCountAction(vm)()
                }
            }
        }
        return true
    }
}
