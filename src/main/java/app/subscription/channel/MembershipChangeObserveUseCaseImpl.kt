/*
 * Turns the repository's selection stream into a Unit signal for one channel. It emits each time
 * that channel's selected product id differs from the last one passed on. The filter reads
 * previousId and onEach updates it, and each call to search gets its own previousId.
 */
package app.subscription.channel

import app.data.repository.EntryRepository
import app.data.search.SearchSource
import app.subscription.SubsProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MembershipChangeObserveUseCaseImpl(
    private val membershipRepository: EntryRepository
) : SearchSource {
    override fun search(channelId: String): Flow<Unit> {
        // Last product emitted for this channel; only changes to another product are passed on
        var previousId: SubsProduct? = null
        return membershipRepository.observeSelection()
            .filter { (channel, program) ->
                channel.owner.id == channelId && previousId?.id != program?.id
            }
            .onEach { (_, program) ->
                previousId = program
            }
            .map { }
    }
}
