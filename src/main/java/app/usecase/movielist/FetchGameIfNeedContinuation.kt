package app.usecase.movielist

/**
 * Calling this instance runs owner.refresh() once more.
 */
class FetchGameIfNeedContinuation(
    val owner: MovieRecommendWatchUseCaseImpl
) {
    suspend operator fun invoke() {
        owner.refresh()
    }
}
