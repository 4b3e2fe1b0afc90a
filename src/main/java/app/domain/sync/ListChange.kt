/*
 * Models a playlist change as a create, update or delete.
 */
package app.domain.sync

import app.playlist2.PlaylistSummary

sealed class ListChange {
  /**
   * Create and Update take it from the summary, and Delete takes it from playlistId.
   */
  abstract val id: String

  data class Create(val summary: PlaylistSummary) : ListChange() {
    override val id: String
      get() = summary.id
  }

  data class Update(val summary: PlaylistSummary) : ListChange() {
    override val id: String
      get() = summary.id
  }

  data class Delete(val playlistId: String) : ListChange() {
    override val id: String
      get() = playlistId
  }
}
