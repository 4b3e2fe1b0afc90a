/*
 * Emits an error state for a caught cause, keeping the value last stored in the shared reference.
 */
package app.domain.resource

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ResourceFlowCatch<T>(private val result: Ref.ObjectRef<Resource<T>>) {

    suspend operator fun invoke(scope: FlowCollector<Resource<T>>, cause: Throwable) = scope.emit(Resource.error(cause, result.element))
}
