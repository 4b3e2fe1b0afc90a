/*
 * Paged source of Channel lists that setYell configures with a YellMemberSelectorData.
 */
package app.data.yell

import app.channel.model.Channel
import app.data.base.PagedSource

interface YellSelector : PagedSource<List<Channel>> {
    fun setYell(yellMemberSelectorData: YellMemberSelectorData)

    /**
     * Only the league id is nullable, and every other field is required.
     */
    data class YellMemberSelectorData(
        val leagueId: String?,
        val casts: List<Channel>,
        val movieId: String,
        val movieChannel: Channel,
        val isEnableOwnerYell: Boolean
    )
}
