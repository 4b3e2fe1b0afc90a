package app.di.definitions4

import app.data.repository2.FavoriteGameRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FavoriteGameRepositoryImpl from two scope lookups; each is matched by constructor
 * parameter type.
 */
object FavoriteGameRepositoryDefinition : Function2<Scope, ParametersHolder, FavoriteGameRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FavoriteGameRepositoryImpl =
        FavoriteGameRepositoryImpl(p1.get(), p1.get())
}
