package app.di.definitions5

import app.ranking.usecase.ChannelRankingWatchUseCaseImpl
import app.domain.filter.FilterRequests

val roomUseCaseModule = org.koin.dsl.module {
    // One shared instance; roomSource must be registered in some loaded module.
    single<FilterRequests> { 
        ChannelRankingWatchUseCaseImpl(
            repository = get()
        )
    }
}
