/*
 * Builds an AuthBridgeImpl for Koin from two default scope bindings and ignores the definition
 * parameters.
 */
package app.di.definitions3

import app.feed.result.ItemFetcher
import app.feed.result.PageFetcher
import app.bridge.AuthBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an [AuthBridgeImpl] from the scope.
 */
object AuthBridgeImplFactory : Lambda<AuthBridgeImpl>(2), Function2<Scope, DefinitionParameters, AuthBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AuthBridgeImpl {
        // PageFetcher is resolved before ItemFetcher because arguments run in written order. If
        // either type has no unqualified definition, Koin throws before the bridge exists.
        return AuthBridgeImpl(
            onLoginUseCase = scope.get<PageFetcher>(PageFetcher::class, null, null),
            logoutUseCase = scope.get<ItemFetcher>(ItemFetcher::class, null, null)
        )
    }
}
