/*
 * Koin definition that builds a PollHistoryViewModel from two dependencies resolved from the same
 * scope, a PlaylistEditor and a Downloader, each looked up by type with no qualifier or
 * parameters; the definition parameters go unused.
 */
package app.di.module

import app.share.kit.Downloader
import app.domain.playlist.PlaylistEditor
import app.poll.history.PollHistoryViewModel

object MovieFavoriteDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PollHistoryViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): PollHistoryViewModel {
        return PollHistoryViewModel(
            pollHistoryWatchUseCase = scope.get(PlaylistEditor::class, null, null),
            downloader = scope.get(Downloader::class, null, null),
        )
    }
}
