/*
 * Builds a StampHistoryWatchUseCaseImpl for Koin from a ClipRepository, a RunController and a
 * SessionRepository resolved from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.ClipRepository
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.usecase.stamp.StampHistoryWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StampHistoryWatchUseCaseFactory :
    Function2<Scope, DefinitionParameters, StampHistoryWatchUseCaseImpl> {
    /**
     * Unlike the other stamp factories, this one requests no SectionBuilder; lookups run in
     * constructor order, and a missing definition throws.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): StampHistoryWatchUseCaseImpl =
        StampHistoryWatchUseCaseImpl(
            p1.get<ClipRepository>(),
            p1.get<RunController>(),
            p1.get<SessionRepository>(),
        )
}
