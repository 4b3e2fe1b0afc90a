/*
 * Contract for grouping Channels into StampGroups and for loading one section's group together
 * with its Stamps by a Long id.
 */
package app.data.repository

import app.channel.model.Channel
import app.channel.state.Stamp
import app.channel.state.StampGroup

interface SectionBuilder {
    suspend fun buildItems(items: List<Channel>): List<StampGroup>
    suspend fun loadSection(sectionId: Long): Pair<StampGroup, List<Stamp>>
}
