/*
 * Selectable source of FolloweeDetail lists sorted by FolloweeSort, where attach hands
 * implementations a CoroutineScope.
 */
package app.data.favorite

import app.channel.model.FolloweeDetail
import app.channel.model.FolloweeSort
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface FavoriteSource : SelectableSource<List<FolloweeDetail>, FolloweeSort> {
    fun attach(scope: CoroutineScope)
}
