/*
 * Loads the repository's orders for the slot last set through setCount, using the fetch hook of
 * ResourceFlowWatch. count starts null and is passed on unchanged.
 */
package app.subscription.channel

import app.data.repository.EntryRepository
import app.data.search.CountListSource
import app.data.watch.ResourceFlowWatch
import app.subscription.SubsOrder

class MembershipCountHolder(
    private val membershipRepository: EntryRepository
) : ResourceFlowWatch<List<SubsOrder>>(), CountListSource {
    private var count: Int? = null

    override suspend fun fetchData() = membershipRepository.loadBySlot(count)
    override fun setCount(count: Int?) {
        this.count = count
    }
}
