package app.playlist.di

import app.domain.request.SummaryFetcher
import app.playlist.createupdate.PlaylistCreateViewModel2

object PlaylistSheetFactory : (e1.a.c.m.a, e1.a.c.j.a) -> PlaylistCreateViewModel2 {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): PlaylistCreateViewModel2 {
        // The SummaryFetcher instance is resolved from the receiver and cast to its type.
        return PlaylistCreateViewModel2(receiver.c(SummaryFetcher::class, null, null) as SummaryFetcher)
    }
}
