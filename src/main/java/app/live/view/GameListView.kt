/*
 * A selectable source of VideoItem lists keyed by ChannelArchiveSort, whose coroutine scope is
 * supplied through bindScope.
 */
package app.live.view

import app.chat.model.VideoItem
import app.data.base.SelectableSource
import e.a.a.a.g.sort.channel.ChannelArchiveSort
import kotlinx.coroutines.CoroutineScope

interface GameListView : SelectableSource<List<VideoItem>, ChannelArchiveSort> {

    fun bindScope(scope: CoroutineScope)
}
