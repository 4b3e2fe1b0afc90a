/*
 * Same filtering as ChannelIdListFilter: it passes the list and channelId to
 * CoroutineUtils.filterByChannelId.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class ChannelIdListFilter2(val channelId: String) :
  (List<VideoItem>) -> List<VideoItem> {
  override fun invoke(it: List<VideoItem>): List<VideoItem> {
    return CoroutineUtils.filterByChannelId(it, channelId)
  }
}
