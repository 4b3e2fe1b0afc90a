/*
 * Pairs a comment with the ID of its movie.
 */
package app.domain.sync

import app.model.comment.Comment

data class CommentEvent(
  val movieId: String,
  val comment: Comment
)
