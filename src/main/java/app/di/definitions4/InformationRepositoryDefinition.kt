package app.di.definitions4

import app.data.repository2.InformationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds InformationRepositoryImpl from three scope lookups; each matched by its constructor
 * parameter type.
 */
object InformationRepositoryDefinition : Function2<Scope, ParametersHolder, InformationRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InformationRepositoryImpl =
        InformationRepositoryImpl(p1.get(), p1.get(), p1.get())
}
