/*
 * Builds a MovieMessageSendUseCaseImpl for Koin from four dependencies resolved from the scope: a
 * SessionDataSource, an EntryUpdater, a ClipRepository and a TermsAgreementChecker.
 */
package app.di.definitions5

import app.data.repository.ClipRepository
import app.data.repository.EntryUpdater
import app.data.repository.SessionDataSource
import app.usecase.impl.watch.TermsAgreementChecker
import app.usecase.movie_message.MovieMessageSendUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MovieMessageSendUseCaseFactory : Function2<Scope, DefinitionParameters, MovieMessageSendUseCaseImpl> {
    /**
     * Lookups run in constructor order, and all four types must have definitions reachable from
     * p1, including TermsAgreementChecker, which lives outside the repository package.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): MovieMessageSendUseCaseImpl =
        MovieMessageSendUseCaseImpl(
            p1.get<SessionDataSource>(),
            p1.get<EntryUpdater>(),
            p1.get<ClipRepository>(),
            p1.get<TermsAgreementChecker>(),
        )
}
