/*
 * Builds a ViewHistoryDeleteUseCaseImpl for Koin around the NameSource resolved from the
 * requesting scope.
 */
package app.di.definitions5

import app.data.repository.NameSource
import app.history.impl.ViewHistoryDeleteUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewHistoryDeleteUseCaseFactory :
    Function2<Scope, DefinitionParameters, ViewHistoryDeleteUseCaseImpl> {
    /**
     * The lookup runs on every invoke and throws if NameSource has no reachable definition.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ViewHistoryDeleteUseCaseImpl = ViewHistoryDeleteUseCaseImpl(p1.get<NameSource>())
}
