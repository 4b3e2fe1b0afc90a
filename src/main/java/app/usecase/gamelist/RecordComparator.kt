/*
 * Sorts in descending order by swapping the operands. For example, liveViews 10 and 30 give
 * 30.compareTo(10) > 0, so the 30 sorts first; equal counts compare as 0.
 */
package app.usecase.gamelist

import app.game.model.GameDetail
import app.game.model.StatKind

/**
 * Orders games by the count the kind names, largest first.
 */
class RecordComparator(private val kind: StatKind) : Comparator<GameDetail> {
    override fun compare(first: GameDetail, second: GameDetail): Int = valueOf(second).compareTo(valueOf(first))

    /**
     * The when must cover every StatKind, so a new kind needs a branch here.
     */
    private fun valueOf(detail: GameDetail): Long = when (kind) {
        StatKind.LiveViews -> detail.stats.liveViews
        StatKind.CreatorCount -> detail.stats.creatorCount
        StatKind.MovieCount -> detail.stats.movieCount
    }
}
