/*
 * The two orders a list can be sorted in: Popular or Latest.
 */
package app.discover.more

enum class ListSort {
    Popular,
    Latest;
}
