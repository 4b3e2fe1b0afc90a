/*
 * Builds a MyMembershipListWatchUseCaseImpl for Koin, wiring in the EntryRepository resolved from
 * the requesting scope.
 */
package app.di.definitions5

import app.data.repository.EntryRepository
import app.subscription.channel.MyMembershipListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyMembershipListWatchUseCaseFactory : Function2<Scope, DefinitionParameters, MyMembershipListWatchUseCaseImpl> {
    /**
     * Each invoke constructs a new instance; any reuse is decided by how Koin registers this
     * factory.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): MyMembershipListWatchUseCaseImpl = MyMembershipListWatchUseCaseImpl(p1.get<EntryRepository>())
}
