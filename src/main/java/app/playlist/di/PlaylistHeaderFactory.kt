/*
 * Builds a PlaylistUpdateViewModel whose only dependency, an ItemStore, is looked up in the
 * calling Koin scope with no qualifier. The definition parameters are not read.
 */
package app.playlist.di

import app.domain.request.ItemStore
import app.playlist.createupdate.PlaylistUpdateViewModel

object PlaylistHeaderFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PlaylistUpdateViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): PlaylistUpdateViewModel {
        return PlaylistUpdateViewModel(receiver.get(ItemStore::class, null, null) as ItemStore)
    }
}
