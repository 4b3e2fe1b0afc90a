package app.di.definitions4

import app.data.repository2.ExternalApiRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ExternalApiRepositoryImpl; the dependency is looked up by type in the scope.
 */
object ExternalApiRepositoryDefinition : Function2<Scope, ParametersHolder, ExternalApiRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExternalApiRepositoryImpl =
        ExternalApiRepositoryImpl(p1.get())
}
