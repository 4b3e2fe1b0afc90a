package app.di.definitions5

import app.data.repository.PlaceholderContract
import app.data.repository.StubContract
import app.data.usecase.ContinueTicketUseCaseImpl

/**
 * StubContract is passed first and PlaceholderContract second; swapping them breaks the
 * constructor call.
 */
object PairSourceFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, ContinueTicketUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = ContinueTicketUseCaseImpl(
        scope.c(StubContract::class, null, null) as StubContract,
        scope.c(PlaceholderContract::class, null, null) as PlaceholderContract
    )
}
