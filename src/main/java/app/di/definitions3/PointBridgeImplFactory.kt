/*
 * Builds a PointBridgeImpl for Koin from the scope's default PlanSource binding. The object is
 * internal, so it is visible only inside its module.
 */
package app.di.definitions3

import app.data.repository.PlanSource
import app.bridge.PointBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [PointBridgeImpl] from the scope.
 */
internal object PointBridgeImplFactory : Lambda<PointBridgeImpl>(2), Function2<Scope, DefinitionParameters, PointBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PointBridgeImpl {
        // The definition parameters are unused, and each call builds a new bridge around the
        // resolved PlanSource.
        return PointBridgeImpl(
            pointRepository = scope.get<PlanSource>(PlanSource::class, null, null)
        )
    }
}
