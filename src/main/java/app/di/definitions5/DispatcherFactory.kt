/*
 * Koin definition that builds a StampListWatchUseCaseImpl from three scope lookups (stamp, premium
 * and me repositories), each resolved by the type its named argument expects.
 */
package app.di.definitions5

import app.data.usecase.stamp.StampListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DispatcherFactory : Function2<Scope, DefinitionParameters, StampListWatchUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        StampListWatchUseCaseImpl(stampRepository = scope.get(), premiumRepository = scope.get(), meRepository = scope.get())
}
