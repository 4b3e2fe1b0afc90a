package app.discover.ui.observers

import app.channel.model.Channel

class ItemSelectionMapper(
    private val items: List<Channel>,
    private val listener: (Channel?) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Position 0 is the "none" entry; the items start at position 1
        val channel: Channel? = if (index > 0) {
            items[index - 1]
        } else {
            null
        }
        listener.invoke(channel)
    }
}
