/*
 * Koin definition that builds a TimelineWatchUseCaseImpl, resolving its repository from the scope
 * by the constructor parameter's type; the definition parameters go unused.
 */
package app.di.definitions5

import app.usecase.movielist.TimelineWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionFactory2 : Function2<Scope, DefinitionParameters, TimelineWatchUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TimelineWatchUseCaseImpl(repository = scope.get())
}
