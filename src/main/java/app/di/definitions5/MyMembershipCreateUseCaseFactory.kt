/*
 * Builds a MyMembershipCreateUseCaseImpl for Koin from an EntryRepository, a PlaybackController
 * and an AsyncFlagSource, each taken from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.AsyncFlagSource
import app.data.repository.EntryRepository
import app.data.repository.PlaybackController
import app.subscription.channel.MyMembershipCreateUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyMembershipCreateUseCaseFactory :
    Function2<Scope, DefinitionParameters, MyMembershipCreateUseCaseImpl> {
    /**
     * Arguments follow the constructor order of EntryRepository, then PlaybackController, then
     * AsyncFlagSource; a missing definition throws before construction.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): MyMembershipCreateUseCaseImpl =
        MyMembershipCreateUseCaseImpl(
            p1.get<EntryRepository>(),
            p1.get<PlaybackController>(),
            p1.get<AsyncFlagSource>(),
        )
}
