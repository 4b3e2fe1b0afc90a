package app.playlist.di

import app.domain.request.FileRequests
import app.domain.request.PremiumChecker
import app.domain.settings.ReadyCheck
import app.feature.playlist.manage.CapturePlaylistManageViewModel

object PlaylistBarFactory : (e1.a.c.m.a, e1.a.c.j.a) -> CapturePlaylistManageViewModel {
    override operator fun invoke(
        receiver: e1.a.c.m.a,
        params: e1.a.c.j.a,
    ): CapturePlaylistManageViewModel =
        CapturePlaylistManageViewModel(
            receiver.c(FileRequests::class, null, null) as FileRequests,
            receiver.c(PremiumChecker::class, null, null) as PremiumChecker,
            receiver.c(ReadyCheck::class, null, null) as ReadyCheck,
        )
}
