/*
 * Two ranking kinds, Point and SubsChannel, with no behavior attached.
 */
package app.ranking

enum class RankingType {
    Point,
    SubsChannel
}
