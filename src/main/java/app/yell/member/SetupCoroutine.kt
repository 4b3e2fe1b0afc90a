/*
 * Builds the member selector input from the first movie state and the given name, movie id and
 * flag, then passes it to the selector use case and starts loading.
 */
package app.yell.member

import app.data.yell.YellSelector
import kotlinx.coroutines.flow.first

internal class SetupCoroutine(
    private val selectorViewModel: MovieDetailUseCase,
    private val sharedName: String?,
    private val movieId: String,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        // movieSharedViewModel is lateinit, so it must be assigned before this runs, as the
        // fragment does.
        with(selectorViewModel) {
            val watchDataList = movieSharedViewModel.stateFlowSource.first().run {
                val castChannels = this.castChannels
                val myChannel = movie.channel
                YellSelector.YellMemberSelectorData(sharedName, castChannels, movieId, myChannel, flag)
            }
            // setYell comes first, so loadMore works on this input.
            selectorUseCase.setYell(watchDataList)
            selectorUseCase.loadMore()
        }
    }
}
