/*
 * Binds one shared ChannelRankingWatchUseCaseImpl as FilterRequests, with its repository resolved
 * from the graph.
 */
package app.di.definitions5

import app.domain.filter.FilterRequests
import app.ranking.usecase.ChannelRankingWatchUseCaseImpl

val roomUseCaseModule = org.koin.dsl.module {
    single<FilterRequests> { 
        ChannelRankingWatchUseCaseImpl(
            repository = get()
        )
    }
}
