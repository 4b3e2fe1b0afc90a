package app.di.definitions4

import app.data.repository2.MeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MeRepositoryImpl from two scope lookups; injection-time parameters are never read.
 */
object MeRepositoryDefinition : Function2<Scope, ParametersHolder, MeRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MeRepositoryImpl =
        MeRepositoryImpl(p1.get(), p1.get())
}
