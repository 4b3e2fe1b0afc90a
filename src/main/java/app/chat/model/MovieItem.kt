package app.chat.model

import app.model.membership.AccessLevel

/**
 * rating is nullable, so callers must handle a movie with no access level.
 */
interface MovieItem {
    val isPaid: Boolean
    val isNew: Boolean
    val rating: AccessLevel?
    val chapters: List<Purchase2>
    val durationSeconds: Long
    val title: String
}
