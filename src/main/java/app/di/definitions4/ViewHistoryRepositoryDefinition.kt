/*
 * Builds a ViewHistoryRepositoryImpl whose single dependency comes from the scope; an unbound type
 * makes the lookup throw.
 */
package app.di.definitions4

import app.data.repository2.ViewHistoryRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ViewHistoryRepositoryDefinition : Function2<Scope, DefinitionParameters, ViewHistoryRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ViewHistoryRepositoryImpl =
        ViewHistoryRepositoryImpl(p1.get())
}
