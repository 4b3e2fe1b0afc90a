/*
 * Pairs fetched data with the next page key; a null key means no more pages.
 */
package app.data.watch

data class PagingResult<out T, out S>(val data: T, val nextKey: S?) {
    val value: T get() = data

    fun hasNextKey() = nextKey != null

    companion object
}
