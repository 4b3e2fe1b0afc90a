/*
 * Builds a StampGroupWatchUseCaseImpl for Koin from a SectionBuilder, a ClipRepository and a
 * RunController taken from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.ClipRepository
import app.data.repository.RunController
import app.data.repository.SectionBuilder
import app.data.usecase.stamp.StampGroupWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StampGroupWatchUseCaseFactory :
    Function2<Scope, DefinitionParameters, StampGroupWatchUseCaseImpl> {
    /**
     * Arguments resolve left to right in constructor order; any type that lacks a Koin definition
     * throws before construction.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): StampGroupWatchUseCaseImpl =
        StampGroupWatchUseCaseImpl(
            p1.get<SectionBuilder>(),
            p1.get<ClipRepository>(),
            p1.get<RunController>(),
        )
}
