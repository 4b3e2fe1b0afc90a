/*
 * Binds one shared ChannelRankingWatchUseCaseImpl2 as the SearchFilter, separate from the
 * FilterRequests binding in the room module.
 */
package app.di.definitions5

import app.domain.filter.SearchFilter
import app.ranking.usecase.ChannelRankingWatchUseCaseImpl2

val replayUseCaseModule =
    org.koin.dsl.module {
        single<SearchFilter> {
            ChannelRankingWatchUseCaseImpl2(
                repository = get(),
            )
        }
    }
