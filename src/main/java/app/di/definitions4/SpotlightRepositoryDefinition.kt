package app.di.definitions4

import app.data.repository2.SpotlightRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SpotlightRepositoryImpl; its single dependency is resolved from the scope by type.
 */
object SpotlightRepositoryDefinition : Function2<Scope, ParametersHolder, SpotlightRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpotlightRepositoryImpl =
        SpotlightRepositoryImpl(p1.get())
}
