/*
 * Supplies a PlaylistWatchUseCaseImpl with a DraftRepository, a TokenStore and an
 * ActionDispatcher, each fetched from the scope that Koin hands to invoke.
 */
package app.di.definitions5

import app.data.repository.ActionDispatcher
import app.data.repository.DraftRepository
import app.data.repository.TokenStore
import app.data.usecase.playlist.PlaylistWatchUseCaseImpl

object TripleLinkFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PlaylistWatchUseCaseImpl> {
    /**
     * The lookups run left to right in argument order. If one cannot be resolved, Koin's exception
     * leaves invoke and the remaining lookups are not attempted.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = PlaylistWatchUseCaseImpl(
        scope.get(DraftRepository::class, null, null) as DraftRepository,
        scope.get(TokenStore::class, null, null) as TokenStore,
        scope.get(ActionDispatcher::class, null, null) as ActionDispatcher
    )
}
