/*
 * Bundles the nullable next movie, a list of labels, a selected index, and paged video results.
 */
package app.movie.recommend

import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.text.UiText

data class MovieRecommendViewData(
        val nextMovie: VideoItem?,
        val selectableLabels: List<UiText>,
        val selectedIndex: Int,
        val resources: PagingResource<List<VideoItem>>
)
