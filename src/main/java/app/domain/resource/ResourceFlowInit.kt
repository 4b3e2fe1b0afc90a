package app.domain.resource

import kotlin.jvm.internal.Ref

/**
 * Records each emitted resource so loading and error states can reuse its value.
 */
class ResourceFlowInit<T>(private val result: Ref.ObjectRef<Resource<T>>) {

    // Remembers the latest emitted resource
    suspend operator fun invoke(scope: Resource<T>) {
        result.element = scope
    }
}
