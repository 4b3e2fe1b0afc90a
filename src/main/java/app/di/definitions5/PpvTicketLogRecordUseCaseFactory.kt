package app.di.definitions5

import app.data.repository.TitleSource
import app.usecase.ppv.PpvTicketLogRecordUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the use case from the scope's TitleSource; any parameters supplied at resolution are
 * ignored.
 */
internal object PpvTicketLogRecordUseCaseFactory : Function2<Scope, ParametersHolder, PpvTicketLogRecordUseCaseImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PpvTicketLogRecordUseCaseImpl = PpvTicketLogRecordUseCaseImpl(p1.get<TitleSource>())
}
