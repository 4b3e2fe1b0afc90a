/*
 * Builds a ViewHistoryWatchUseCaseImpl for Koin around the NameSource resolved from the requesting
 * scope.
 */
package app.di.definitions5

import app.data.repository.NameSource
import app.history.impl.ViewHistoryWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewHistoryWatchUseCaseFactory : Function2<Scope, DefinitionParameters, ViewHistoryWatchUseCaseImpl> {
    /**
     * Uses the same NameSource lookup as ViewHistoryDeleteUseCaseFactory and throws if no
     * definition is reachable.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ViewHistoryWatchUseCaseImpl = ViewHistoryWatchUseCaseImpl(p1.get<NameSource>())
}
