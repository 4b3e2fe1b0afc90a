package app.di.definitions5

import app.data.usecase.playlist.PlaylistSummariesWatchUseCaseImpl
import app.domain.request.HistoryRequests

val playerUseCaseModule =
    org.koin.dsl.module {
        // One per list (a view model holds a movie and a capture list); all three dependencies must be resolvable, or creation fails.
        factory<HistoryRequests> {
            PlaylistSummariesWatchUseCaseImpl(
                playlistSummaryRepository = get(),
                playlistRepository = get(),
                meRepository = get(),
            )
        }
    }
