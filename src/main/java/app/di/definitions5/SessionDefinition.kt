package app.di.definitions5

import app.poll.usecase.PollHistoryWatchUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds a PollHistoryWatchUseCaseImpl from two dependencies resolved by type, in constructor order.
 */
object SessionDefinition : (Scope, a) -> PollHistoryWatchUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): PollHistoryWatchUseCaseImpl = PollHistoryWatchUseCaseImpl(
        scope.get(),
        scope.get()
    )
}
