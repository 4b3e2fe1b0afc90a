/*
 * Immutable state for the timeline screen: on-air and coming-up movies, each with a more-available
 * flag, plus past movies split into age sections.
 */
package app.timeline

import app.chat.model.VideoItem

data class TimelineViewData(
    val onAir: OnAir,
    val comingUp: ComingUp,
    val archiveAndUploaded: ArchiveAndUploaded
) {
  data class OnAir(
      val movies: List<VideoItem.OnAir>,
      val hasMore: Boolean
  )

  data class ComingUp(
      val movies: List<VideoItem.ComingUp>,
      val hasMore: Boolean
  )

  data class ArchiveAndUploaded(
      val sections: List<Section>
  ) {
    /**
     * True when no section holds a movie, including when the section list is empty; four empty
     * sections also count as empty.
     */
    val isEmpty: Boolean
      get() = sections.none { it.movies.isNotEmpty() }

    data class Section(
        val type: SectionType,
        val movies: List<VideoItem>
    ) {
      enum class SectionType {
        Today,
        InWeek,
        InMonth,
        MonthOver
      }
    }
  }
}
