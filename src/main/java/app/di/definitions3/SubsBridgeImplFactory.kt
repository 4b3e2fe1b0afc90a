/*
 * Builds a SubsBridgeImpl for Koin from two default scope bindings, EntryRepository and
 * CounterStore, and does not use the definition parameters.
 */
package app.di.definitions3

import app.data.repository.CounterStore
import app.data.repository.EntryRepository
import app.bridge.SubsBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [SubsBridgeImpl] from the scope.
 */
object SubsBridgeImplFactory : Lambda<SubsBridgeImpl>(2), Function2<Scope, DefinitionParameters, SubsBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SubsBridgeImpl {
        // EntryRepository is resolved before CounterStore, in written order. If either has no
        // unqualified definition, Koin throws and no bridge is made.
        return SubsBridgeImpl(
            membershipRepository = scope.get<EntryRepository>(EntryRepository::class, null, null),
            subsChannelRepository = scope.get<CounterStore>(CounterStore::class, null, null)
        )
    }
}
