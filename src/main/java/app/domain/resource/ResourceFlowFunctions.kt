/*
 * Lifts a plain flow into a Resource flow; its start, per-value and catch steps all share one
 * mutable holder of the last resource.
 */
package app.domain.resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

/**
 * Wraps each value as a Resource: loading first, then every value, and an error in place of a
 * failure. Loading and error states keep the last value, starting from initial.
 */
fun <T> Flow<T>.toResourceFlow(initial: Resource<T>?): Flow<Resource<T>> {
    // Shared by the three step objects below; it stays unset when initial is null.
    val last = Ref.ObjectRef<Resource<T>>()
    initial?.let { last.element = it }
    return ResourceFlow(this)
        .onStart { ResourceFlowCollect(last)(this) }
        .onEach { ResourceFlowInit(last)(it) }
        .catch { ResourceFlowCatch(last)(this, it) }
}
