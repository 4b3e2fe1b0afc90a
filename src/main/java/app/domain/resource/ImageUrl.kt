/*
 * Serializable pair of small and large image URLs, compared by value.
 */
package app.domain.resource

import java.io.Serializable

data class ImageUrl(val smallUrl: String, val largeUrl: String): Serializable
