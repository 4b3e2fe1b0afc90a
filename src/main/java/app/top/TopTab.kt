/*
 * Lists the five tabs of the top screen's bottom navigation.
 */
package app.top

enum class TopTab {
    BROWSE,
    CATEGORY,
    FOLLOW,
    RANKING,
    NOTIFICATION,
}
