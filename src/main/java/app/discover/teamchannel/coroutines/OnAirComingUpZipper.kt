package app.discover.teamchannel.coroutines

/**
 * Packs two lists into one value so two resources can be combined before the third.
 */
object OnAirComingUpZipper :
    (List<EventListItem>, List<EventListItem>) -> Pair<List<EventListItem>, List<EventListItem>> {
    override fun invoke(
        onAirList: List<EventListItem>,
        comingUpList: List<EventListItem>,
    ) = Pair(onAirList, comingUpList)
}
