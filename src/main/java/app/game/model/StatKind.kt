/*
 * Three stat kinds, named like the counters in GameDetail.Stats.
 */
package app.game.model

enum class StatKind {
    LiveViews,
    CreatorCount,
    MovieCount
}
