package app.di.definitions5

import app.auth.usecase.OnLoginUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds an OnLoginUseCaseImpl from three dependencies resolved by type, in constructor order.
 */
object  ProgressDefinition2: (Scope, a) -> OnLoginUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): OnLoginUseCaseImpl =
        OnLoginUseCaseImpl(scope.get(), scope.get(), scope.get())
}
