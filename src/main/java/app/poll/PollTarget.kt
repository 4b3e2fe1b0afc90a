/*
 * Audiences a poll can target; Poll only singles out ALL, through isAllTarget.
 */
package app.poll

enum class PollTarget {
    ALL, LOGIN_USERS, FOLLOWERS, SUBSCRIBERS
}
