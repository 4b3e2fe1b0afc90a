/*
 * Creates a PollRepositoryImpl, resolving its three constructor arguments from the Koin scope by
 * their declared types.
 */
package app.di.definitions4

import app.data.repository2.PollRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PollRepositoryDefinition : Function2<Scope, DefinitionParameters, PollRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PollRepositoryImpl =
        PollRepositoryImpl(p1.get(), p1.get(), p1.get())
}
