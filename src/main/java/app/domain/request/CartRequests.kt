package app.domain.request

import app.chat.model.VideoItem
import app.playlist2.PlaylistContent

/**
 * Marker extension of [RequestStore] for movie lists.
 */
interface CartRequests : RequestStore<PlaylistContent.MovieList, VideoItem>
