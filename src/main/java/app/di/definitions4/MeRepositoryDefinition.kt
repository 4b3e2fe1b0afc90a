/*
 * Creates a MeRepositoryImpl from two dependencies, each resolved from the Koin scope by parameter
 * type.
 */
package app.di.definitions4

import app.data.repository2.MeRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MeRepositoryDefinition : Function2<Scope, DefinitionParameters, MeRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MeRepositoryImpl =
        MeRepositoryImpl(p1.get(), p1.get())
}
