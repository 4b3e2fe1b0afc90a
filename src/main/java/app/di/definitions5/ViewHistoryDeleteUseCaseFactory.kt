package app.di.definitions5

import app.data.repository.NameSource
import app.history.impl.ViewHistoryDeleteUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reads NameSource from the scope, the same type the history watch use case resolves; parameters
 * are ignored.
 */
internal object ViewHistoryDeleteUseCaseFactory :
    Function2<Scope, ParametersHolder, ViewHistoryDeleteUseCaseImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ViewHistoryDeleteUseCaseImpl = ViewHistoryDeleteUseCaseImpl(p1.get<NameSource>())
}
