/*
 * Creates a ConfigRepositoryImpl from two scope lookups, each resolved by the type of the
 * constructor parameter it fills.
 */
package app.di.definitions4

import app.data.repository2.ConfigRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigRepositoryDefinition : Function2<Scope, DefinitionParameters, ConfigRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ConfigRepositoryImpl =
        ConfigRepositoryImpl(p1.get(), p1.get())
}
