/*
 * Value type pairing a category name with its live count.
 */
package app.model.category

data class Category(
    val name: String,
    val liveCount: Int
)
