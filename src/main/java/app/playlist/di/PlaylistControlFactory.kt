/*
 * Builds a MoviePlaylistManageViewModel from four unqualified scope lookups. SettingsSource is the
 * only dependency taken from the data-layer package.
 */
package app.playlist.di

import app.data.login.SettingsSource
import app.domain.request.FileRequests
import app.domain.request.PremiumChecker
import app.domain.settings.ReadyCheck
import app.feature.playlist.manage.MoviePlaylistManageViewModel

object PlaylistControlFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MoviePlaylistManageViewModel {
    /**
     * The constructor order is FileRequests, SettingsSource, PremiumChecker, ReadyCheck, so
     * swapping two lookups of different types fails at the cast. Definition parameters are
     * ignored.
     */
    override operator fun invoke(
        receiver: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.DefinitionParameters,
    ): MoviePlaylistManageViewModel =
        MoviePlaylistManageViewModel(
            receiver.get(FileRequests::class, null, null) as FileRequests,
            receiver.get(SettingsSource::class, null, null) as SettingsSource,
            receiver.get(PremiumChecker::class, null, null) as PremiumChecker,
            receiver.get(ReadyCheck::class, null, null) as ReadyCheck,
        )
}
