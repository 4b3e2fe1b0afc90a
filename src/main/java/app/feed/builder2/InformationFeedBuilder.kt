/*
 * Builds an information section from the tags that a lookup finds for the frame's target key.
 */
package app.feed.builder2

import app.data.repository.TagLookup
import app.error2.MessageException2
import app.feed.FeedFrame
import app.feed.Section

internal class InformationFeedBuilder(
    private val informationRepository: TagLookup
) : FeedBuilder {
    override suspend fun build(feed: FeedFrame): Section {
        // A missing target key throws, so the caller logs it and leaves this section out.
        val informationId = feed.target?.key ?: throw MessageException2("Can not get information id in INFORMATION Feed")
        val informations = informationRepository.findTags(informationId)
        return Section.Information(
            id = feed.key,
            label = feed.label,
            information = informations
        )
    }
}
