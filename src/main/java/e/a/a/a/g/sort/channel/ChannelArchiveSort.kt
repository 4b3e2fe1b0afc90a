package e.a.a.a.g.sort.channel

/**
 * The sort of a channel's archive and upload list, under the name its screens use.
 */
typealias ChannelArchiveSort = ChannelArchiveAndUploadMovieSortType
