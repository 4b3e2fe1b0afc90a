package app.di.definitions5

import app.data.usecase.EffectOnlyUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Creates an EffectOnlyUseCaseImpl from one dependency resolved from the scope.
 */
object CacheDefinition : (Scope, a) -> EffectOnlyUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): EffectOnlyUseCaseImpl =
        EffectOnlyUseCaseImpl(scope.get())
}
