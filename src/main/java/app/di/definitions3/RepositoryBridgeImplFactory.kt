/*
 * Builds a RepositoryBridgeImpl for Koin from the scope's default EntryUpdater binding and ignores
 * the definition parameters.
 */
package app.di.definitions3

import app.data.repository.EntryUpdater
import app.bridge.RepositoryBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [RepositoryBridgeImpl] from the scope.
 */
object RepositoryBridgeImplFactory : Lambda<RepositoryBridgeImpl>(2), Function2<Scope, DefinitionParameters, RepositoryBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): RepositoryBridgeImpl {
        // VideoCommentViewModelFactory looks up EntryUpdater the same way, so both objects get
        // whatever instance that binding provides.
        return RepositoryBridgeImpl(
            repository = scope.get<EntryUpdater>(EntryUpdater::class, null, null)
        )
    }
}
