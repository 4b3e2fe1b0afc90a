/*
 * Defines the manual-refresh action, which runs with a CategoryTabViewModel as its receiver.
 */
package app.di.viewmodels

import jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel

/**
 * 手動リフレッシュのアクション
 */
typealias CategoryTabForceRefreshAction = suspend CategoryTabViewModel.() -> Unit

/**
 * Resets refreshTracker first, then asks the pager to refresh.
 */
val categoryTabForceRefreshAction: CategoryTabForceRefreshAction = {
    refreshTracker.reset()
    pager.refresh()
}
