package app.timeline

/**
 * 再読み込みのアクション
 */
typealias RetryAction = suspend TimelineViewModel.() -> Unit

/** 再実行 */
val retryAction: RetryAction = {
    loadTimeline()
}
