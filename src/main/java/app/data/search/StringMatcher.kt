/*
 * Single predicate that decides whether a query string matches and returns a Boolean.
 */
package app.data.search

interface StringMatcher {
    fun matches(query: String): Boolean
}
