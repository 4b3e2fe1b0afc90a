/*
 * Serves stamp history from the local stamp database as a flow of models, and reads and writes the
 * selected channel key through preferences. Rows that fail conversion are logged and skipped on
 * every emission, so the flow keeps running past bad rows.
 */
package app.data.repository2

import app.base.toModel
import app.channel.model.Channel
import app.channel.state.ChannelKey
import app.channel.state.Stamp
import app.data.repository.ClipRepository
import app.data.source.database.StampRepository
import app.data.source.preference.AppPreferences
import app.support.util.Logger2
import kotlinx.coroutines.flow.map

class StampHistoryRepositoryImpl(
    private val database: StampRepository,
    private val preference: AppPreferences
) : ClipRepository {

    override suspend fun deleteClip(clip: Stamp) {
        database.saveStamp(clip)
    }

    override suspend fun save(clip: Stamp) {
        database.removeStamp(clip)
    }

    override fun observeFiltered(limit: Int, channels: List<Channel>, isLiveMode: Boolean) =
        database.getStamps(limit, channels.map { it.id }, true)
            .map { it.mapNotNull { row ->
                try {
                    row.toModel()
                } catch (e: Throwable) {
                    Logger2.logD(e.toString())
                    null
                }
            } }

    override suspend fun clearAll() {
        database.clearStamps()
    }

    override fun getSortOrder() =
        preference.getLastOpenedId()?.let {
            val id = it.toLong()
            // A stored ID of zero stands for EmptyKey and any other value for a Group; for
            // example, "42" gives Group(42). toLong throws if the stored text is not a number.
            if (id == 0L) ChannelKey.EmptyKey else ChannelKey.Group(id)
        }

    override fun setSortOrder(group: ChannelKey?) =
        preference.setGroupId(
            when (group) {
                null -> null
                is ChannelKey.Group -> group.id
                is ChannelKey.EmptyKey -> 0L
            }
        )
}
