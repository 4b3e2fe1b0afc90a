/*
 * Builds a fresh RankingDataSource for each request, chosen by the SortType passed as a definition
 * parameter.
 */
package app.di.definitions5

import app.data.ranking.RankingDataSource
import app.usecase.gamelist.PopularGameListWatchUseCase

val gameListWatchModule =
    org.koin.dsl.module {
        // Only Popular is handled, and a request without a SortType parameter fails when Koin
        // destructures it.
        factory<RankingDataSource> { (sortType: RankingDataSource.SortType) ->
            when (sortType) {
                RankingDataSource.SortType.Popular -> {
                    PopularGameListWatchUseCase(repository = get())
                }
            }
        }
    }
