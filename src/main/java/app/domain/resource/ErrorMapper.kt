/*
 * Maps any result with error to the exception it carries, if any.
 */
package app.domain.resource

import androidx.arch.core.util.Function

class ErrorMapper<I, O> : Function<ResultWithError<I>, Throwable?> {

    override fun apply(input: ResultWithError<I>): Throwable? = input.exception
}
