package app.di.definitions5

import app.data.usecase.EffectUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Creates an EffectUseCaseImpl from three dependencies resolved by type from the scope.
 */
object StorageDefinition : (Scope, a) -> EffectUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): EffectUseCaseImpl =
        EffectUseCaseImpl(scope.get(), scope.get(), scope.get())
}
