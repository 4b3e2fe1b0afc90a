/*
 * Manual refresh for TimelineViewModel: resets forceRefreshManager, then refreshes watchUseCase.
 */
package app.timeline

/**
 * 手動リフレッシュのアクション
 */
typealias ForceRefreshAction = suspend TimelineViewModel.() -> Unit

val forceRefreshAction: ForceRefreshAction = {
    forceRefreshManager.reset()
    watchUseCase.refresh()
}
