/*
 * Produces a FollowRepositoryImpl whose one constructor dependency is resolved from the scope by
 * its declared type.
 */
package app.di.definitions4

import app.data.repository2.FollowRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowRepositoryDefinition : Function2<Scope, DefinitionParameters, FollowRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FollowRepositoryImpl =
        FollowRepositoryImpl(p1.get())
}
