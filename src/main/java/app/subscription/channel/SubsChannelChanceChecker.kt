package app.subscription.channel

import app.data.repository.CounterStore
import app.data.search.StringMatcher

class SubsChannelChanceChecker(val subsChannelRepository: CounterStore): StringMatcher {

    // Picks the channel with a chance of 1 / (count + 1) and bumps its count when picked.
    override fun matches(channelId: String): Boolean {
        val channelCounter = subsChannelRepository.getCount(channelId)
        // The range is inclusive, so count 0 always picks and count 3 picks one time in four; each
        // pick lowers the next chance.
        val probability = (0..channelCounter).random()
        val pick = probability == 0
        if (pick) {
            subsChannelRepository.setCount(channelId, channelCounter + 1)
        }

        return pick
    }
}
