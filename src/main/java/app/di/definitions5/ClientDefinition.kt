package app.di.definitions5

import app.data.usecase.LoginStateUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Returns a new LoginStateUseCaseImpl; its one dependency is resolved from the given scope.
 */
object ClientDefinition : (Scope, a) -> LoginStateUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): LoginStateUseCaseImpl =
        LoginStateUseCaseImpl(scope.get())
}
