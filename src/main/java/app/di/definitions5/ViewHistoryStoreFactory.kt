/*
 * Builds a ViewHistoryStore for Koin and needs nothing from the scope.
 */
package app.di.definitions5

import app.history.impl.ViewHistoryStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewHistoryStoreFactory : Function2<Scope, DefinitionParameters, ViewHistoryStore> {
    /**
     * Each call returns a new ViewHistoryStore through its no-argument constructor.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ViewHistoryStore = ViewHistoryStore()
}
