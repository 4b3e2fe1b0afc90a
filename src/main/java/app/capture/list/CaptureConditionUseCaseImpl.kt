/*
 * Supplies a ResourceFlowWatch with Game2 results from the DetailSearch repository. removeSearch
 * stores a channel id, and fetchData searches with the id stored last.
 */
package app.capture.list

import app.data.repository.DetailSearch
import app.data.watch.ResourceFlowWatch
import app.game.model.Game2
import app.feed.search.SearchResultSource

class CaptureConditionUseCaseImpl(private val captureConditionRepository: DetailSearch) : ResourceFlowWatch<List<Game2>>(),
    SearchResultSource {

    private lateinit var channelId: String


    override suspend fun fetchData(): List<Game2> {
        return captureConditionRepository.search(channelId)
    }


    override fun removeSearch(channelId: String) {
        this.channelId = channelId
    }


}
