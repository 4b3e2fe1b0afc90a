/*
 * Builds a SpotlightRepositoryImpl, resolving its one dependency from the Koin scope passed as the
 * first argument.
 */
package app.di.definitions4

import app.data.repository2.SpotlightRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SpotlightRepositoryDefinition : Function2<Scope, DefinitionParameters, SpotlightRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SpotlightRepositoryImpl =
        SpotlightRepositoryImpl(p1.get())
}
