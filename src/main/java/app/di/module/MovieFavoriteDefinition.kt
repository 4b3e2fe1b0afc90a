package app.di.module

import app.share.kit.Downloader
import app.domain.playlist.PlaylistEditor
import app.poll.history.PollHistoryViewModel

object MovieFavoriteDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> PollHistoryViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): PollHistoryViewModel {
        // The playlist editor and downloader are both resolved unqualified from the same scope.
        return PollHistoryViewModel(
            playlist = scope.c(PlaylistEditor::class, null, null),
            downloader = scope.c(Downloader::class, null, null),
        )
    }
}
