package app.di.definitions5

import app.poll.usecase.SessionService
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds a SessionService from two dependencies resolved by type, in constructor order.
 */
object SessionDefinition : (Scope, a) -> SessionService {
    override fun invoke(scope: Scope, parameters: a): SessionService = SessionService(
        scope.get(),
        scope.get()
    )
}
