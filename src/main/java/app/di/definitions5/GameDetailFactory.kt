/*
 * Binds one shared FavoriteGameListWatchUseCase as the RankingSource, so requesting its concrete
 * class will not resolve.
 */
package app.di.definitions5

import app.data.ranking.RankingSource
import app.usecase.gamelist.FavoriteGameListWatchUseCase

val gameDetailModule =
    org.koin.dsl.module {
        single<RankingSource> {
            FavoriteGameListWatchUseCase(
                repository = get(),
            )
        }
    }
