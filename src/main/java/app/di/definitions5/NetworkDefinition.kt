package app.di.definitions5

import app.follow.usecase.ChannelWatchUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds a ChannelWatchUseCaseImpl from a single dependency resolved from the scope.
 */
object NetworkDefinition : (Scope, a) -> ChannelWatchUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): ChannelWatchUseCaseImpl =
        ChannelWatchUseCaseImpl(scope.get())
}
