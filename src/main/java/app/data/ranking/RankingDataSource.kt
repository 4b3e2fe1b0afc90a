/*
 * LiveData paging source of GameDetail lists, whose nested SortType enum has only Popular.
 */
package app.data.ranking

import app.data.base.LiveSource
import app.game.model.GameDetail

interface RankingDataSource : LiveSource<List<GameDetail>> {
    enum class SortType {
        Popular
    }
}
