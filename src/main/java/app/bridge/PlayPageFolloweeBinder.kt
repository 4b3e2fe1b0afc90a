/*
 * Fills a channel ViewModel from a play page, setting the main user's followee first and then the
 * cast followees.
 */
@file:JvmName("PlayPageFolloweeBinder")

package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.toFollowee
import movie.watch.shared.viewmodel.ChannelViewModel

fun populateFollowees(
    viewModel: ChannelViewModel,
    data: MoviePlayPage
) {
    // If the user is missing or cannot be mapped, the function returns and neither input changes.
    val mainUser = data.user ?: return
    val followee = mainUser.toFollowee() ?: return
    // A null cast list becomes empty, and null or unmappable casts are dropped.
    val castsList = data.casts.orEmpty().mapNotNull { it?.toFollowee() }
    viewModel.channelIdInput.setValue(followee)
    viewModel.channelListInput.setValue(castsList)
}
