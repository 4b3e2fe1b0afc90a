/*
 * Builds a MovieBridgeImpl for Koin from two default scope bindings, TokenStore and ItemMover, and
 * ignores the definition parameters.
 */
package app.di.definitions3

import app.data.repository.ItemMover
import app.data.repository.TokenStore
import app.bridge.MovieBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [MovieBridgeImpl] from the scope.
 */
object MovieBridgeImplFactory : Lambda<MovieBridgeImpl>(2), Function2<Scope, DefinitionParameters, MovieBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): MovieBridgeImpl {
        // Lookups run in written order with TokenStore first, so if that one fails, ItemMover is
        // never requested.
        return MovieBridgeImpl(
            movieRepository = scope.get<TokenStore>(TokenStore::class, null, null),
            viewLogRepository = scope.get<ItemMover>(ItemMover::class, null, null)
        )
    }
}
