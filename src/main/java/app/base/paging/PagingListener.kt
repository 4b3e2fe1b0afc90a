package app.base.paging

/**
 * Listener of a paged list's failed-load row.
 */
interface PagingListener {
    /** The user asked to load the failed page again. */
    fun onRetryClick()

    /** Loads the failed page again. */
    fun retry() = onRetryClick()
}
