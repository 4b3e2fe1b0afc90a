/*
 * Immutable state of one load: an optional value, an optional error and a loading flag, with
 * derived flags for failed and loading-without-value. The companion factories move a previous
 * state into loading or error while keeping its value, and combine merges two states into one.
 */
package app.domain.resource

data class Resource<out T>(
    val value: T? = null,
    override val exception: Throwable? = null,
    val isLoading: Boolean = false
): ResultWithError<T> {

    val isFailed: Boolean get() = value == null && exception != null

    val isLoadingWithoutValue: Boolean get() = value == null && isLoading

    // The same flags for callers that read them as calls.
    @JvmName("failed") fun isFailed(): Boolean = isFailed
    @JvmName("loading") fun isLoading(): Boolean = isLoading
    @JvmName("loadingWithoutValue") fun isLoadingWithoutValue(): Boolean = isLoadingWithoutValue

    fun <S, U> combine(resource: Resource<S>, transform: (T, S) -> U): Resource<U> {
        val value = if (value != null && resource.value != null) transform(value, resource.value) else null
        val isLoading = isLoading || resource.isLoading
        // Example: this side has error A and is idle while the other is loading, so the result is
        // loading with no error.
        val exception = if (isLoading) null else exception ?: resource.exception
        return Resource(value, exception, isLoading)
    }

    companion object {

        fun <T> error(exception: Throwable, resource: Resource<T>?): Resource<T> {
            return resource?.copy(exception = exception, isLoading = false) ?: Resource(null, exception, false)
        }

        fun <T> loadingFrom(resource: Resource<T>?): Resource<T> {
            return resource?.copy(exception = null, isLoading = true) ?: loading
        }

        /**
         * Because T is covariant, this shared valueless instance can serve as a Resource of any
         * type.
         */
        val loading: Resource<Nothing> = Resource(null, null, true)
    }
}
