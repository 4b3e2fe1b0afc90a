package app.di.definitions5

import app.capture.list.LatestCaptureListWatchUseCaseImpl
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Constructs LatestCaptureListWatchUseCaseImpl from three scope lookups, each resolved by
 * constructor parameter type.
 */
object SyncDefinition : (Scope, a) -> LatestCaptureListWatchUseCaseImpl {
    override fun invoke(scope: Scope, parameters: a): LatestCaptureListWatchUseCaseImpl =
        LatestCaptureListWatchUseCaseImpl(scope.get(), scope.get(), scope.get())
}
