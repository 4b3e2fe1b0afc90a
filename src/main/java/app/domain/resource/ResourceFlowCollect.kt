/*
 * Emits a loading state built from the resource last stored in the shared reference, or a bare
 * loading state.
 */
package app.domain.resource

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ResourceFlowCollect<T>(private val result: Ref.ObjectRef<Resource<T>>) {

    suspend operator fun invoke(scope: FlowCollector<Resource<T>>) = scope.emit(Resource.loadingFrom(result.element))
}
