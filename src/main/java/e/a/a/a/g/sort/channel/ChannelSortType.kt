/*
 * Three choices, and NOT_SELECTED is the one ChannelArchiveAndUploadMovieSortType.DEFAULT uses.
 */
package e.a.a.a.g.sort.channel

enum class ChannelSortType {
    NOT_SELECTED, ARCHIVE, UPLOAD
}
