/*
 * Builds a CapturePlaylistManageViewModel from three lookups in the calling Koin scope:
 * FileRequests, PremiumChecker and ReadyCheck, passed in that constructor order.
 */
package app.playlist.di

import app.domain.request.FileRequests
import app.domain.request.PremiumChecker
import app.domain.settings.ReadyCheck
import app.feature.playlist.manage.CapturePlaylistManageViewModel

object PlaylistBarFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> CapturePlaylistManageViewModel {
    /**
     * Each get passes no qualifier and no parameters, so it resolves the unqualified definition of
     * that class, and a missing definition makes get throw. The params argument is never read.
     */
    override operator fun invoke(
        receiver: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.DefinitionParameters,
    ): CapturePlaylistManageViewModel =
        CapturePlaylistManageViewModel(
            receiver.get(FileRequests::class, null, null) as FileRequests,
            receiver.get(PremiumChecker::class, null, null) as PremiumChecker,
            receiver.get(ReadyCheck::class, null, null) as ReadyCheck,
        )
}
