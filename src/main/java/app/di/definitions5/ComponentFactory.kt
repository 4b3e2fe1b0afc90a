/*
 * Creates an AuthUseCaseImpl whose only constructor argument is the PlaybackController looked up
 * in the scope that Koin passes to invoke.
 */
package app.di.definitions5

import app.data.repository.PlaybackController
import app.data.usecase.AuthUseCaseImpl

object ComponentFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AuthUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = AuthUseCaseImpl(
        scope.get(PlaybackController::class, null, null) as PlaybackController
    )
}
