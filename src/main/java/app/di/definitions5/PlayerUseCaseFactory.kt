package app.di.definitions5

import app.data.usecase.playlist.PlaylistSummariesWatchUseCaseImpl
import app.domain.request.HistoryRequests

val playerUseCaseModule =
    org.koin.dsl.module {
        // Singleton; all three dependencies must be resolvable, or creation fails.
        single<HistoryRequests> {
            PlaylistSummariesWatchUseCaseImpl(
                playlistSummaryRepository = get(),
                playlistRepository = get(),
                meRepository = get(),
            )
        }
    }
