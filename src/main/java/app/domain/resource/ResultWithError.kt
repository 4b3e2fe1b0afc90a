/*
 * Common contract for results that may carry an exception.
 */
package app.domain.resource

interface ResultWithError<out T> {

    val exception: Throwable?
}
