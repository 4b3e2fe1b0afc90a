/*
 * Describes a movie listing's flags, access level, purchases, legacy id and title; rating defaults
 * to publicType unless an implementer overrides it.
 */
package app.chat.model

import app.model.membership.AccessLevel

interface MovieItem {
    val isPaid: Boolean
    val isNew: Boolean
    val publicType: AccessLevel
    val rating: AccessLevel? get() = publicType
    val permissions: List<Purchase2>
    val chapters: List<Purchase2> get() = permissions
    val legacyId: Long
    val durationSeconds: Long get() = legacyId
    val title: String
}
