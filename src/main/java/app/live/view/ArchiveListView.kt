/*
 * A selectable source of VideoItem lists keyed by GameArchiveSort, whose coroutine scope is
 * supplied through bindScope.
 */
package app.live.view

import app.chat.model.VideoItem
import app.data.base.SelectableSource
import e.a.a.a.g.sort.game.GameArchiveSort
import kotlinx.coroutines.CoroutineScope

interface ArchiveListView : SelectableSource<List<VideoItem>, GameArchiveSort> {

    fun bindScope(scope: CoroutineScope)
}
