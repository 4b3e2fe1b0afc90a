/*
 * Builds a PpvBridgeImpl for Koin from the scope's default PlanLister binding and ignores the
 * definition parameters.
 */
package app.di.definitions3

import app.data.repository.PlanLister
import app.bridge.PpvBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [PpvBridgeImpl] from the scope.
 */
object PpvBridgeImplFactory : Lambda<PpvBridgeImpl>(2), Function2<Scope, DefinitionParameters, PpvBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PpvBridgeImpl {
        // A null qualifier picks the unqualified PlanLister definition, and Koin throws if the
        // scope cannot resolve one.
        return PpvBridgeImpl(
            ppvEventRepository = scope.get<PlanLister>(PlanLister::class, null, null)
        )
    }
}
