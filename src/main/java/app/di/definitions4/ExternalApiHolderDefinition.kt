/*
 * Builds an ExternalApiHolder for Koin, taking its single constructor dependency from the supplied
 * scope by parameter type.
 */
package app.di.definitions4

import app.data.repository2.ExternalApiHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExternalApiHolderDefinition : Function2<Scope, DefinitionParameters, ExternalApiHolder> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExternalApiHolder =
        ExternalApiHolder(p1.get())
}
