/*
 * Builds a PremiumBridgeImpl for Koin from two default scope bindings, OnceFetcher and
 * RunController, and does not read the definition parameters.
 */
package app.di.definitions3

import app.data.repository.RunController
import app.domain.sync2.OnceFetcher
import app.bridge.PremiumBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [PremiumBridgeImpl] from the scope.
 */
object PremiumBridgeImplFactory : Lambda<PremiumBridgeImpl>(2), Function2<Scope, DefinitionParameters, PremiumBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PremiumBridgeImpl {
        // OnceFetcher is resolved first and RunController second, in written order. A failure in
        // the first lookup stops the second from running.
        return PremiumBridgeImpl(
            onChangePremiumUseCase = scope.get<OnceFetcher>(OnceFetcher::class, null, null),
            premiumRepository = scope.get<RunController>(RunController::class, null, null)
        )
    }
}
