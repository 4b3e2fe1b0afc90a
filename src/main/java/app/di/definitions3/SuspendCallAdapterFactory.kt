package app.di.definitions3

import app.bridge.SuspendCallAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [SuspendCallAdapter]; it needs nothing from the scope.
 */
object SuspendCallAdapterFactory : Lambda<SuspendCallAdapter>(2), Function2<Scope, DefinitionParameters, SuspendCallAdapter> {
    /**
     * Neither the scope nor the parameters are read, so this resolves even in an empty scope.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SuspendCallAdapter {
        // Each call builds a new adapter; whether it is shared depends on how the definition is
        // registered.
        return SuspendCallAdapter()
    }
}
