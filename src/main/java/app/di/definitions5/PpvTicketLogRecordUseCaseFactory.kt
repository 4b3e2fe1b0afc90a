/*
 * Builds a PpvTicketLogRecordUseCaseImpl for Koin around the TitleSource resolved from the
 * requesting scope.
 */
package app.di.definitions5

import app.data.repository.TitleSource
import app.usecase.ppv.PpvTicketLogRecordUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PpvTicketLogRecordUseCaseFactory : Function2<Scope, DefinitionParameters, PpvTicketLogRecordUseCaseImpl> {
    /**
     * If TitleSource has no definition reachable from p1, the lookup throws and no instance is
     * returned.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): PpvTicketLogRecordUseCaseImpl = PpvTicketLogRecordUseCaseImpl(p1.get<TitleSource>())
}
