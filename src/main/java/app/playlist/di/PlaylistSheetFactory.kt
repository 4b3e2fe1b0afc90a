/*
 * Builds a PlaylistCreateViewModel2 from one SummaryFetcher lookup in the calling scope, with no
 * qualifier. The definition parameters passed to the factory are ignored.
 */
package app.playlist.di

import app.domain.request.SummaryFetcher
import app.playlist.createupdate.PlaylistCreateViewModel2

object PlaylistSheetFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PlaylistCreateViewModel2 {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): PlaylistCreateViewModel2 {
        return PlaylistCreateViewModel2(receiver.get(SummaryFetcher::class, null, null) as SummaryFetcher)
    }
}
