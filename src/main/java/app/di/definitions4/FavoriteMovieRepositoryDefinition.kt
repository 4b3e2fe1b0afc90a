/*
 * Creates a FavoriteMovieRepositoryImpl, resolving its single dependency from the scope passed in
 * as the first argument.
 */
package app.di.definitions4

import app.data.repository2.FavoriteMovieRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavoriteMovieRepositoryDefinition : Function2<Scope, DefinitionParameters, FavoriteMovieRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FavoriteMovieRepositoryImpl =
        FavoriteMovieRepositoryImpl(p1.get())
}
