/*
 * Constructs a FavoriteGameRepositoryImpl with two dependencies, each fetched from the Koin scope
 * by its constructor parameter type.
 */
package app.di.definitions4

import app.data.repository2.FavoriteGameRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavoriteGameRepositoryDefinition : Function2<Scope, DefinitionParameters, FavoriteGameRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FavoriteGameRepositoryImpl =
        FavoriteGameRepositoryImpl(p1.get(), p1.get())
}
