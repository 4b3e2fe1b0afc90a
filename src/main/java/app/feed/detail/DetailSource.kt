/*
 * Declares a paged source of a single StampGroupDetail, which updateDetail changes at a Long
 * position using a MovieDetail.
 */
package app.feed.detail

import app.chat.model.MovieDetail
import app.channel.state.StampGroupDetail
import app.data.base.PagedSource

interface DetailSource : PagedSource<StampGroupDetail> {
    fun updateDetail(position: Long, movieDetail: MovieDetail)
}
