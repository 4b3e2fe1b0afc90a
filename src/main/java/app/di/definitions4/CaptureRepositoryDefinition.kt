package app.di.definitions4

import app.data.repository2.CaptureRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CaptureRepositoryImpl; its one dependency is resolved from the scope by type.
 */
object CaptureRepositoryDefinition : Function2<Scope, ParametersHolder, CaptureRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CaptureRepositoryImpl =
        CaptureRepositoryImpl(p1.get())
}
