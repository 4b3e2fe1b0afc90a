/*
 * Binds a movie play page to the poll vote view model together with the membership and video
 * permission flags. The bind is skipped without any report when the user cannot be mapped to a
 * followee or the page cannot be mapped to a movie.
 */
package app.bridge

import app.poll.vote.PollVoteViewModel
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.toFollowee
import app.movie.mapper.MovieMapper

fun bindPlayPage(viewModel: PollVoteViewModel, data: MoviePlayPage) {
    val user = data.user.toFollowee() ?: return
    val item = MovieMapper.toKotlinMovie(data) ?: return
    viewModel.bind(
        item,
        user,
        data.permission.isActiveMembership,
        data.permission.hasVideoPermission,
    )
}
