/*
 * Produces a ViewLogRepositoryImpl by resolving its only constructor dependency from the supplied
 * Koin scope by type.
 */
package app.di.definitions4

import app.data.repository2.ViewLogRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ViewLogRepositoryDefinition : Function2<Scope, DefinitionParameters, ViewLogRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ViewLogRepositoryImpl =
        ViewLogRepositoryImpl(p1.get())
}
