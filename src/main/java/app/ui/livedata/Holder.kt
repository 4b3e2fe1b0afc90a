/*
 * Wraps a value so that a null value differs from a Ref slot that is still empty.
 */
package app.ui.livedata

data class Holder<T>(val value: T)
