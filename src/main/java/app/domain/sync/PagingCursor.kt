/*
 * Wraps a page value with optional previous and next page keys.
 */
package app.domain.sync

data class PagingCursor<T>(
  val value: T,
  val prevKey: String? = null,
  val nextKey: String? = null
)
