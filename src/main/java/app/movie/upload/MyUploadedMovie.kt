/*
 * Uploaded movie that also serves as a MovieItem, whose interface members map onto the server
 * fields here. isPaid combines the access tier with any purchase permissions. isNew compares the
 * publish time with the clock on every read: a movie published 23 hours ago is new, while one
 * published 25 hours ago or dated in the future is not. A ban both blocks editing and shows the
 * row's subtitle.
 */
package app.movie.upload

import app.chat.model.MediaUrls
import app.chat.model.MovieItem
import app.chat.model.Purchase2
import app.model.membership.AccessTier
import java.io.Serializable
import java.util.Date

/**
 * A movie the user uploaded through the studio, with its upload stage and progress. The editor
 * receives it as an intent extra, so it is Serializable.
 */
data class MyUploadedMovie(
    val id: String,
    val movieId: Long,
    override val title: String,
    val introduction: String,
    val thumbnailUrl: String,
    val game: CastGame?,
    val tags: List<String>,
    val totalViews: Long,
    val totalYells: Long,
    val createdAt: Date,
    val publishedAt: Date,
    val tierAccess: AccessTier,
    val media: MediaUrls?,
    val duration: Long?,
    val isBeingBanned: Boolean,
    val isPublic: Boolean,
    val monetizeStatus: ToggleStatus,
    val enabledYell: Boolean,
    val enabledAd: Boolean,
    val uploadStatus: UploadStatus,
    val progress: Float,
    val administratorComment: String,
    override val permissions: List<Purchase2>,
) : MovieItem, Serializable {
    /** The numeric id the web upload endpoints and the legacy screens use. */
    override val legacyId: Long
        get() = movieId

    /**
     * Same value as game; null when the upload has no game.
     */
    val castGame: CastGame?
        get() = game

    /** Who may watch the movie. */
    override val publicType: AccessTier
        get() = tierAccess

    /**
     * The is-prefixed aliases expose enabledYell and enabledAd under the names that the create and
     * update params use.
     */
    val isEnabledYell: Boolean
        get() = enabledYell

    val isEnabledAd: Boolean
        get() = enabledAd

    /**
     * Same value as isBeingBanned, from which editable and subtitleVisible are also derived.
     */
    val isBanned: Boolean
        get() = isBeingBanned

    /** A banned movie can no longer be edited. */
    val editable: Boolean
        get() = !isBeingBanned

    /** The administrator's comment, shown on the movie's row. */
    val message: String
        get() = administratorComment

    /** The row's subtitle tells the user that the movie has been banned. */
    val subtitleVisible: Boolean
        get() = isBeingBanned

    /** Paid as a listed movie is: limited to members or premium, or sold with permissions. */
    override val isPaid: Boolean
        get() = publicType.isPremiumOnly || publicType.isMemberOnly || permissions.isNotEmpty()

    /** New as a listed movie is: published within the last day. */
    override val isNew: Boolean
        get() = System.currentTimeMillis() - publishedAt.time in 0 until 24L * 60 * 60 * 1000
}
