package app.di.definitions5

import app.data.usecase.FeedUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds a FeedUseCaseImpl from one scope dependency; parameters go unused.
 */
object PreferenceDefinition : (Scope, a) -> FeedUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): FeedUseCaseImpl =
        FeedUseCaseImpl(scope.get())
}
