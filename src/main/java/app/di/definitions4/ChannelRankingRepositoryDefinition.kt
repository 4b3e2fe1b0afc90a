/*
 * Builds a ChannelRankingRepositoryImpl for Koin; its one dependency comes from the scope, so it
 * must be registered before resolution.
 */
package app.di.definitions4

import app.data.repository2.ChannelRankingRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelRankingRepositoryDefinition : Function2<Scope, DefinitionParameters, ChannelRankingRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChannelRankingRepositoryImpl =
        ChannelRankingRepositoryImpl(p1.get())
}
