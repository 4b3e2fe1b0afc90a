package app.timeline

/**
 * さらに読み込むのアクション
 */
typealias LoadMoreAction = suspend TimelineViewModel.() -> Unit

/** さらに読み込み */
val loadMoreAction: LoadMoreAction = {
    watchUseCase.loadMore()
}
