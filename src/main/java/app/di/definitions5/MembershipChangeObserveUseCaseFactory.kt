/*
 * Builds a MembershipChangeObserveUseCaseImpl for Koin, handing it the EntryRepository resolved
 * from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.EntryRepository
import app.subscription.channel.MembershipChangeObserveUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MembershipChangeObserveUseCaseFactory :
    Function2<Scope, DefinitionParameters, MembershipChangeObserveUseCaseImpl> {
    /**
     * If no EntryRepository definition is reachable from p1, the lookup throws and nothing is
     * built.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): MembershipChangeObserveUseCaseImpl =
        MembershipChangeObserveUseCaseImpl(p1.get<EntryRepository>())
}
