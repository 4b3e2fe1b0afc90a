/*
 * Builds a CaptureBridgeImpl for Koin from the scope's default ActionDispatcher binding and
 * ignores the definition parameters.
 */
package app.di.definitions3

import app.data.repository.ActionDispatcher
import app.bridge.CaptureBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [CaptureBridgeImpl] from the scope.
 */
object CaptureBridgeImplFactory : Lambda<CaptureBridgeImpl>(2), Function2<Scope, DefinitionParameters, CaptureBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CaptureBridgeImpl {
        // Each call of invoke constructs a new bridge. Only the ActionDispatcher instance comes
        // from the scope, as Koin resolves it.
        return CaptureBridgeImpl(
            repository = scope.get<ActionDispatcher>(ActionDispatcher::class, null, null)
        )
    }
}
