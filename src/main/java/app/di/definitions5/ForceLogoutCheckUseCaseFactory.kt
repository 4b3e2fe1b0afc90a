/*
 * Builds a ForceLogoutCheckUseCaseImpl for Koin from a PlaybackController and a CleanAuthHelper,
 * both resolved from the requesting scope.
 */
package app.di.definitions5

import app.auth.usecase.CleanAuthHelper
import app.auth.usecase.ForceLogoutCheckUseCaseImpl
import app.data.repository.PlaybackController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForceLogoutCheckUseCaseFactory : Function2<Scope, DefinitionParameters, ForceLogoutCheckUseCaseImpl> {
    /**
     * PlaybackController is resolved before CleanAuthHelper because Kotlin evaluates arguments
     * left to right.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ForceLogoutCheckUseCaseImpl =
        ForceLogoutCheckUseCaseImpl(p1.get<PlaybackController>(), p1.get<CleanAuthHelper>())
}
