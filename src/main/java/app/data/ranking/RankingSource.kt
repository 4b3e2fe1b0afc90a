/*
 * Selectable source of GameDetail lists keyed by StatKind, where attach gives implementations a
 * CoroutineScope.
 */
package app.data.ranking

import app.data.base.SelectableSource
import app.game.model.GameDetail
import app.game.model.StatKind
import kotlinx.coroutines.CoroutineScope

interface RankingSource : SelectableSource<List<GameDetail>, StatKind> {
    fun attach(scope: CoroutineScope)
}
