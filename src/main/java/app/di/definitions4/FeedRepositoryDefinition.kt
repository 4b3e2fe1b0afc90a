/*
 * Builds a FeedRepositoryImpl for Koin from one dependency looked up in the given scope by type.
 */
package app.di.definitions4

import app.data.repository2.FeedRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FeedRepositoryDefinition : Function2<Scope, DefinitionParameters, FeedRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FeedRepositoryImpl =
        FeedRepositoryImpl(p1.get())
}
