/*
 * Builds a OneTimeTokenCreateUseCaseImpl for Koin, passing it the PlaybackController resolved from
 * the requesting scope.
 */
package app.di.definitions5

import app.auth.usecase.OneTimeTokenCreateUseCaseImpl
import app.data.repository.PlaybackController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OneTimeTokenCreateUseCaseFactory : Function2<Scope, DefinitionParameters, OneTimeTokenCreateUseCaseImpl> {
    /**
     * The lookup runs on every invoke and throws if PlaybackController is not defined.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): OneTimeTokenCreateUseCaseImpl = OneTimeTokenCreateUseCaseImpl(p1.get<PlaybackController>())
}
