package app.di.definitions5

import app.data.usecase.SessionUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds a SessionUseCaseImpl from one scope dependency; parameters go unused.
 */
object ContextDefinition : (Scope, a) -> SessionUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): SessionUseCaseImpl =
        SessionUseCaseImpl(scope.get())
}
