package app.di.definitions5

import app.data.usecase.ProductListUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds a new ProductListUseCaseImpl on each call; its single dependency is resolved from the
 * scope.
 */
object ConfigDefinition : (Scope, a) -> ProductListUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): ProductListUseCaseImpl =
        ProductListUseCaseImpl(scope.get())
}
