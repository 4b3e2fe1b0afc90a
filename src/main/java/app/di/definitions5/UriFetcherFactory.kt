/*
 * Builds a UriFetcher for Koin, handing it the FlushTarget resolved from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.FlushTarget
import e.a.a.a.d.e.uri.UriFetcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UriFetcherFactory : Function2<Scope, DefinitionParameters, UriFetcher> {
    /**
     * Throws at lookup if FlushTarget is not defined.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): UriFetcher = UriFetcher(p1.get<FlushTarget>())
}
