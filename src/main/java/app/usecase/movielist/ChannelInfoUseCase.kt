/*
 * Loads one channel's detail as a ChannelMovieCondition by asking the DetailLoader for channelId.
 * fetchData is its only override of ResourceFlowWatch, and it keeps no paging state.
 */
package app.usecase.movielist

import app.channel.model.ChannelMovieCondition
import app.data.repository.DetailLoader
import app.data.watch.ResourceFlowWatch
import app.live.view.ChannelItemView

class ChannelInfoUseCase(
    val channelId: String,
    val repository: DetailLoader,
) : ResourceFlowWatch<ChannelMovieCondition>(), ChannelItemView {

    override suspend fun fetchData(): ChannelMovieCondition {
        return repository.fetchDetail(channelId)
    }
}
