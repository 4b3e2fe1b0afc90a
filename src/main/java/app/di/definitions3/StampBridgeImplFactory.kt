/*
 * Builds a StampBridgeImpl for Koin from the scope's default TrackWriter binding and ignores the
 * definition parameters.
 */
package app.di.definitions3

import app.data.repository.TrackWriter
import app.bridge.StampBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [StampBridgeImpl] from the scope.
 */
object StampBridgeImplFactory : Lambda<StampBridgeImpl>(2), Function2<Scope, DefinitionParameters, StampBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): StampBridgeImpl {
        // Passing null for both qualifier and parameters means TrackWriter must be declared
        // without a qualifier for this lookup to succeed.
        return StampBridgeImpl(
            stampSettingRepository = scope.get<TrackWriter>(TrackWriter::class, null, null)
        )
    }
}
