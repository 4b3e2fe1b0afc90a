/*
 * Order direction for capture lists, either ascending or descending.
 */
package app.capture

enum class SortOrder {

    ASC, DESC

}
