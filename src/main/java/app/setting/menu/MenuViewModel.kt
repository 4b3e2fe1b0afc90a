/*
 * Holds the menu screen's state. menuItems rebuilds the row list whenever the user, premium or
 * news flow emits. defectReportShareData carries each report payload to the activity.
 */
package app.setting.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.nav.AppInfo
import app.support.util.LiveEvent
import app.data.banner.BannerSource
import app.data.link.UriResolver
import app.domain.contract.Refreshable
import app.domain.sync2.SyncState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class MenuViewModel(val myInfoWatchUseCase: BannerSource, premiumWatchUseCase: SyncState, val newsWatchUseCase: Refreshable, val appInfo: AppInfo, val logUseCase: UriResolver) : ViewModel() {

    /**
     * combine waits until each of the three flows has emitted once before it builds the first
     * list.
     */
    val menuItems: LiveData<List<MenuItem2>> = combine(myInfoWatchUseCase.data, premiumWatchUseCase.syncingFlow(), newsWatchUseCase.observeLoading()) { myInfo, isPremium, isNew ->

        combineMenuItems(myInfo, isPremium, isNew)

    }.asLiveData()

    val defectReportShareData = LiveEvent<DefectReportShareData>()

    init {

        viewModelScope.launch {

            newsWatchUseCase.refresh()
        }
    }
}
