/*
 * Builds a FollowUseCaseImpl for Koin around the ItemRepository resolved from the requesting
 * scope.
 */
package app.di.definitions5

import app.data.repository.ItemRepository
import app.data.usecase.FollowUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FollowUseCaseFactory : Function2<Scope, DefinitionParameters, FollowUseCaseImpl> {
    /**
     * Throws at lookup if ItemRepository has no definition reachable from this scope.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): FollowUseCaseImpl = FollowUseCaseImpl(p1.get<ItemRepository>())
}
