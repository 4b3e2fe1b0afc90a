/*
 * Builds a HomeUseCase from a TokenStore, an ItemRepository and a NoteSource, resolved in the
 * calling scope in constructor order. The first two are also the dependencies of DurationFactory's
 * definition.
 */
package app.di.definitions5

import app.data.repository.ItemRepository
import app.data.repository.NoteSource
import app.data.repository.TokenStore
import app.data.usecase.HomeUseCase

object TripleSourceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, HomeUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = HomeUseCase(
        scope.get(TokenStore::class, null, null) as TokenStore,
        scope.get(ItemRepository::class, null, null) as ItemRepository,
        scope.get(NoteSource::class, null, null) as NoteSource
    )
}
