/*
 * Asks the selector use case to load more member data.
 */
package app.yell.member

internal class RetryCoroutine(
    private val selectorViewModel: MovieDetailUseCase
) {
    suspend operator fun invoke() {
        selectorViewModel.selectorUseCase.loadMore()
    }

}
