/*
 * Builds a FavoriteGameBridgeImpl for Koin from the scope's default RecordSource binding and
 * ignores the definition parameters.
 */
package app.di.definitions3

import app.data.repository.RecordSource
import app.bridge.FavoriteGameBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [FavoriteGameBridgeImpl] from the scope.
 */
object FavoriteGameBridgeImplFactory : Lambda<FavoriteGameBridgeImpl>(2), Function2<Scope, DefinitionParameters, FavoriteGameBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): FavoriteGameBridgeImpl {
        // The RecordSource goes in as the repository argument. How long it lives is set by the
        // scope's binding, not here.
        return FavoriteGameBridgeImpl(
            repository = scope.get<RecordSource>(RecordSource::class, null, null)
        )
    }
}
