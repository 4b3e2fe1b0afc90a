package app.di.definitions5

import app.ranking.usecase.ChannelRankingWatchUseCaseImpl2

val replayUseCaseModule =
    org.koin.dsl.module {
        // Singleton; chatSource must be registered in a loaded module.
        single {
            ChannelRankingWatchUseCaseImpl2(
                repository = get(),
            )
        }
    }
