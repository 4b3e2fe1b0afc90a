/*
 * Paged result holding an optional value, an error, a loading flag and a hasMore flag that
 * defaults to true. toResource drops hasMore, and combine merges this page with a plain Resource
 * while keeping this page's hasMore.
 */
package app.domain.resource

data class PagingResource<T>(
    val value: T? = null,
    override val exception: Throwable? = null,
    val isLoading: Boolean = false,
    val hasMore: Boolean = true
): ResultWithError<T> {

    val isFailed: Boolean get() = value == null && exception != null

    val isLoadingWithoutValue: Boolean get() = value == null && isLoading

    // The same flags for callers that read them as calls.
    @JvmName("failed") fun isFailed(): Boolean = isFailed
    @JvmName("loading") fun isLoading(): Boolean = isLoading
    @JvmName("loadingWithoutValue") fun isLoadingWithoutValue(): Boolean = isLoadingWithoutValue

    fun toResource(): Resource<T> = Resource(value, exception, isLoading)

    fun <S, U> combine(resource: Resource<S>, transform: (T, S) -> U): PagingResource<U> {
        val value = if (value != null && resource.value != null) transform(value, resource.value) else null
        val isLoading = isLoading || resource.isLoading
        // While either side is loading, the error is dropped; otherwise this side's error wins
        // over the other's.
        val exception = if (isLoading) null else exception ?: resource.exception
        return PagingResource(value, exception, isLoading, hasMore)
    }

    companion object
}
