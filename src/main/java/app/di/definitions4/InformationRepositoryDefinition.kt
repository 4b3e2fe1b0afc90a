/*
 * Constructs an InformationRepositoryImpl from three scope lookups; the type of each lookup
 * follows the constructor parameter in that position.
 */
package app.di.definitions4

import app.data.repository2.InformationRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InformationRepositoryDefinition : Function2<Scope, DefinitionParameters, InformationRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): InformationRepositoryImpl =
        InformationRepositoryImpl(p1.get(), p1.get(), p1.get())
}
