/*
 * Supplies Koin with a PlaylistCreateUseCase built around the DraftRepository that the calling
 * scope resolves. Koin throws if no unqualified DraftRepository definition can be reached.
 */
package app.di.definitions5

import app.data.repository.DraftRepository
import app.data.usecase.playlist.PlaylistCreateUseCase

object ChainCreatorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PlaylistCreateUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = PlaylistCreateUseCase(
        scope.get(DraftRepository::class, null, null) as DraftRepository
    )
}
