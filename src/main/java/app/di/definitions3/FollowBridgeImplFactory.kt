/*
 * Builds a FollowBridgeImpl for Koin from the scope's default FavoriteStore binding and never
 * reads the definition parameters.
 */
package app.di.definitions3

import app.data.favorite.FavoriteStore
import app.bridge.FollowBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [FollowBridgeImpl] from the scope.
 */
object FollowBridgeImplFactory : Lambda<FollowBridgeImpl>(2), Function2<Scope, DefinitionParameters, FollowBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): FollowBridgeImpl {
        // The FavoriteStore fills followUseCase. If no unqualified FavoriteStore definition
        // exists, the lookup throws and no bridge is returned.
        return FollowBridgeImpl(
            followUseCase = scope.get<FavoriteStore>(FavoriteStore::class, null, null)
        )
    }
}
