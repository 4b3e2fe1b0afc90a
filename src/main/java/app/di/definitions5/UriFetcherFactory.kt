package app.di.definitions5

import app.data.repository.FlushTarget
import e.a.a.a.d.e.uri.UriFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs only a FlushTarget from the scope; any parameters given at resolution are ignored.
 */
internal object UriFetcherFactory : Function2<Scope, ParametersHolder, UriFetcher> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): UriFetcher = UriFetcher(p1.get<FlushTarget>())
}
