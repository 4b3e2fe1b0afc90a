package app.usecase.movielist

/**
 * Calling this instance runs owner.fetch() once more.
 */
class FetchGameIfNeedContinuation(
    val owner: MovieRecommendWatchUseCaseImpl
) {
    suspend operator fun invoke() {
        owner.fetch()
    }
}
