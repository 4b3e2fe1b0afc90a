package app.di.definitions4

import app.data.repository2.ViewHistoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ViewHistoryRepositoryImpl; the single dependency must be bound in this scope.
 */
object ViewHistoryRepositoryDefinition : Function2<Scope, ParametersHolder, ViewHistoryRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewHistoryRepositoryImpl =
        ViewHistoryRepositoryImpl(p1.get())
}
