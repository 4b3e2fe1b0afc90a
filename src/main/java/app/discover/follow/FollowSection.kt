/*
 * Names the sections that identify each tab in the follow pager.
 */
package app.discover.follow

enum class FollowSection {
    TIMELINE, PLAYLIST, VIEWS_HISTORY, CHANNEL, GAME, MOVIE
}
