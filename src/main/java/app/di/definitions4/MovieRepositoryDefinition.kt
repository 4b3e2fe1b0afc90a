package app.di.definitions4

import app.data.repository2.MovieRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Constructs a MovieRepositoryImpl from five scope lookups, each typed by its constructor
 * parameter, so all five types must be registered.
 */
object MovieRepositoryDefinition : Function2<Scope, DefinitionParameters, MovieRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MovieRepositoryImpl =
        MovieRepositoryImpl(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
