/*
 * Koin definition for PlaylistManageUseCaseImpl. It resolves a KeyedFetcher and then a
 * DraftRepository from the scope and passes them by position, in the order of the constructor's
 * parameters.
 */
package app.di.definitions5

import app.data.repository.DraftRepository
import app.data.repository.KeyedFetcher
import app.data.usecase.playlist.PlaylistManageUseCaseImpl

object PairBinder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PlaylistManageUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = PlaylistManageUseCaseImpl(
        scope.get(KeyedFetcher::class, null, null) as KeyedFetcher,
        scope.get(DraftRepository::class, null, null) as DraftRepository
    )
}
