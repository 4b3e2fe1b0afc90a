package app.movie.upload

import app.model.membership.AccessTier
import java.util.Date

/**
 * Changes to an uploaded movie; a null field is left as it is on the server.
 */
class UpdateUploadMovieParams(
    val id: String,
    val title: String?,
    val game: CastGame?,
    val isEnabledMonetize: Boolean?,
    isMonetizable: Boolean?,
    isMonetizeEnabled: Boolean?,
    val introduction: String?,
    val thumbnailBase64: String?,
    val tag: String?,
    val isPublic: Boolean?,
    val publishedAt: Date?,
    val publicType: AccessTier?,
) {
    /** Yells are enabled by the editor's "monetizable" switch. */
    val isEnabledYell: Boolean? = isMonetizable

    /** Ads are enabled by the editor's "monetize enabled" switch. */
    val isEnabledAd: Boolean? = isMonetizeEnabled
}
