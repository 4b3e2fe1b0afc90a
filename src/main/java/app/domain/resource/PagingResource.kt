package app.domain.resource

data class PagingResource<T>(
    val value: T?,
    override val exception: Throwable? = null,
    val isLoading: Boolean = false,
    val hasMore: Boolean = true
): ResultWithError<T> {

    val isFailed: Boolean get() = value == null && exception != null

    val isLoadingWithoutValue: Boolean get() = value == null && isLoading

    /** The call form of [isFailed] that the list controllers use. */
    @JvmName("isFailedNow") fun isFailed() = isFailed

    /** The call form of [isLoadingWithoutValue] that the list controllers use. */
    @JvmName("isLoadingWithoutValueNow") fun isLoadingWithoutValue() = isLoadingWithoutValue

    /**
     * Drops hasMore.
     */
    fun toResource(): Resource<T> = Resource(value, exception, isLoading)

    /**
     * Same merge rules as Resource.combine; hasMore comes from this side only.
     */
    fun <S, U> combine(resource: Resource<S>, transform: (T, S) -> U): PagingResource<U> {
        val value = if (value != null && resource.value != null) transform(value, resource.value) else null
        val isLoading = isLoading || resource.isLoading
        val exception = if (isLoading) null else exception ?: resource.exception
        return PagingResource(value, exception, isLoading, hasMore)
    }

    companion object
}
