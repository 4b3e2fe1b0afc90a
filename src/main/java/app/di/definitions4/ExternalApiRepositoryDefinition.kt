/*
 * Supplies an ExternalApiRepositoryImpl whose one constructor argument is resolved from the scope;
 * an unregistered dependency type makes resolution throw.
 */
package app.di.definitions4

import app.data.repository2.ExternalApiRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExternalApiRepositoryDefinition : Function2<Scope, DefinitionParameters, ExternalApiRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExternalApiRepositoryImpl =
        ExternalApiRepositoryImpl(p1.get())
}
