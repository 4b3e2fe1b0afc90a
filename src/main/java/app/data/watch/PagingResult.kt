package app.data.watch

data class PagingResult<out T, out S>(val value: T, val nextKey: S?) {
    /**
     * A null nextKey means the last page was reached and loadMore will do nothing.
     */
    fun hasNextKey() = nextKey != null

    companion object
}
