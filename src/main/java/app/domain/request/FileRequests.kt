/*
 * Result source of playlist lists with select, attach and detach operations, a synchronous busy
 * check and a suspending status check.
 */
package app.domain.request

import app.data.base.ResultSource
import app.domain.resource.Result2
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.playlist2.PlaylistWithSpecified

interface FileRequests : ResultSource<List<PlaylistWithSpecified>> {
    fun select(content: PlaylistSummary)

    fun isBusy(): Boolean

    fun attach(type: ItemType, id: String)

    fun detach(content: PlaylistSummary)

    suspend fun checkStatus(): Result2<Boolean>
}
