/*
 * Builds a BlacklistBridgeImpl for Koin from the scope's default RequestApi binding and never
 * reads the definition parameters.
 */
package app.di.definitions3

import app.feed.requests.RequestApi
import app.bridge.BlacklistBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [BlacklistBridgeImpl] from the scope.
 */
internal object BlacklistBridgeImplFactory : Lambda<BlacklistBridgeImpl>(2), Function2<Scope, DefinitionParameters, BlacklistBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): BlacklistBridgeImpl {
        // A null qualifier and null parameters select the unqualified RequestApi definition, and
        // Koin throws if none is declared.
        return BlacklistBridgeImpl(
            blacklistChangeUseCase = scope.get<RequestApi>(RequestApi::class, null, null)
        )
    }
}
