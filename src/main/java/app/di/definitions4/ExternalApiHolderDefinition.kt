package app.di.definitions4

import app.data.repository2.ExternalApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ExternalApiHolder; its one dependency is resolved from the scope, parameters unused.
 */
object ExternalApiHolderDefinition : Function2<Scope, ParametersHolder, ExternalApiHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExternalApiHolder =
        ExternalApiHolder(p1.get())
}
