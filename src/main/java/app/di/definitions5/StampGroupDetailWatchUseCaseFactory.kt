/*
 * Builds a StampGroupDetailWatchUseCaseImpl for Koin from a SectionBuilder, a RunController and a
 * SessionRepository resolved from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.RunController
import app.data.repository.SectionBuilder
import app.data.repository.SessionRepository
import app.data.usecase.stamp.StampGroupDetailWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StampGroupDetailWatchUseCaseFactory :
    Function2<Scope, DefinitionParameters, StampGroupDetailWatchUseCaseImpl> {
    /**
     * The order differs from StampGroupWatchUseCaseFactory: here RunController is second and
     * SessionRepository third, matching this constructor.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): StampGroupDetailWatchUseCaseImpl =
        StampGroupDetailWatchUseCaseImpl(
            p1.get<SectionBuilder>(),
            p1.get<RunController>(),
            p1.get<SessionRepository>(),
        )
}
