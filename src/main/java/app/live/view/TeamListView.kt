/*
 * A selectable source of VideoItem lists keyed by SortKey, whose coroutine scope is supplied
 * through bindScope.
 */
package app.live.view

import app.chat.model.VideoItem
import app.data.base.SelectableSource
import app.game.model.SortKey
import kotlinx.coroutines.CoroutineScope

interface TeamListView : SelectableSource<List<VideoItem>, SortKey> {

    fun bindScope(scope: CoroutineScope)
}
