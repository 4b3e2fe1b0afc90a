/*
 * Builds an AppUpdateCheckUseCaseImpl for Koin around the SyncController resolved from the
 * requesting scope.
 */
package app.di.definitions5

import app.data.repository.SyncController
import app.usecase.general.AppUpdateCheckUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Function2<Scope, DefinitionParameters, T> is the shape of a Koin definition lambda, so this
 * object can serve as one.
 */
internal object AppUpdateCheckUseCaseFactory : Function2<Scope, DefinitionParameters, AppUpdateCheckUseCaseImpl> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): AppUpdateCheckUseCaseImpl =
        AppUpdateCheckUseCaseImpl(p1.get<SyncController>())
}
