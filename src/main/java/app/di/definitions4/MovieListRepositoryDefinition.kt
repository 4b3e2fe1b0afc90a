package app.di.definitions4

import app.data.repository2.MovieListRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a MovieListRepositoryImpl whose single dependency is fetched from the scope; resolution
 * throws if that type is unbound.
 */
object MovieListRepositoryDefinition : Function2<Scope, DefinitionParameters, MovieListRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MovieListRepositoryImpl =
        MovieListRepositoryImpl(p1.get())
}
