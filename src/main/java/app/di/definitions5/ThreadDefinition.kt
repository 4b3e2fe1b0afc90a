package app.di.definitions5

import app.usecase.analytics.AnalyticsUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Constructs AnalyticsUseCaseImpl from three scope lookups; each get() resolves by constructor
 * parameter type.
 */
object ThreadDefinition : (Scope, a) -> AnalyticsUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): AnalyticsUseCaseImpl =
        AnalyticsUseCaseImpl(scope.get(), scope.get(), scope.get())
}
