/*
 * Extends ResultSource with a selectable value V, changed through update, plus selected and
 * fallback values.
 */
package app.data.base

import kotlinx.coroutines.flow.Flow

interface SelectableSource<T, V> : ResultSource<T> {
    suspend fun update(sort: V)

    val primary: Flow<V>
    val secondary: Flow<V>

    val selected: V
    val fallback: V
}
