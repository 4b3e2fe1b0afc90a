/*
 * Builds a GameRepositoryImpl, taking its only dependency from the Koin scope supplied on each
 * invocation.
 */
package app.di.definitions4

import app.data.repository2.GameRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GameRepositoryDefinition : Function2<Scope, DefinitionParameters, GameRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GameRepositoryImpl =
        GameRepositoryImpl(p1.get())
}
