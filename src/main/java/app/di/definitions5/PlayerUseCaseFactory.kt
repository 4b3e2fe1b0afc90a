package app.di.definitions5

import app.data.usecase.playlist.PlaylistSummariesWatchUseCaseImpl

val playerUseCaseModule =
    org.koin.dsl.module {
        // Singleton; all three dependencies must be resolvable, or creation fails.
        single {
            PlaylistSummariesWatchUseCaseImpl(
                playlistSummaryRepository = get(),
                playlistRepository = get(),
                meRepository = get(),
            )
        }
    }
