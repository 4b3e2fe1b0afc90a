package app.discover.sections

import e.a.a.a.g.sort.channel.ChannelSortType

/**
 * Maps a type dialog row to the ARCHIVE_OPTIONS entry at that index and passes it on. An index
 * outside 0 to 2 is dropped and the callback does not run.
 */
class SelectionIndexMapper(private val callback: (ChannelSortType) -> Unit) : (Int) -> Unit {

    override fun invoke(which: Int) {
        SortDialogFactory.ARCHIVE_OPTIONS.getOrNull(which)?.also {
            callback.invoke(it)
        }
    }

}
