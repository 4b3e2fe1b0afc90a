/*
 * Pages a game catalog by page number. The repository's default page comes first, then pages 2, 3
 * and so on are requested, each appended to the items already held.
 */
package app.usecase.gamelist

import app.data.ranking.RankingDataSource
import app.data.repository.CatalogRepository
import app.data.watch.PagingResourceWatch
import app.data.watch.PagingResult
import app.game.model.GameDetail

class PopularGameListWatchUseCase(
    private val repository: CatalogRepository
) : PagingResourceWatch<List<GameDetail>, Int>(), RankingDataSource {

    override suspend fun fetchInitialData(): PagingResult<List<GameDetail>, Int> {
        // First page uses the repository's default page
        val page = repository.loadPage()
        return PagingResult(
            data = page,
            nextKey = if (page.isNotEmpty()) 2 else null
        )
    }

    override suspend fun fetchMoreData(
        items: List<GameDetail>,
        nextKey: Int
    ): PagingResult<List<GameDetail>, Int> {
        val page = repository.loadPage(nextKey)
        return PagingResult(
            data = items + page,
            nextKey = if (page.isNotEmpty()) nextKey + 1 else null
        )
    }
}
