/*
 * Koin definition that constructs a PremiumChangeUseCaseImpl from the scope's unqualified
 * RunController, which is looked up anew each time invoke is called.
 */
package app.di.definitions5

import app.data.repository.RunController
import app.usecase.premium.PremiumChangeUseCaseImpl

object SessionBinder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PremiumChangeUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = PremiumChangeUseCaseImpl(
        scope.get(RunController::class, null, null) as RunController
    )
}
