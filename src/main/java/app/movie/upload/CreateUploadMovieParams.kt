package app.movie.upload

import app.model.membership.AccessTier
import java.util.Date

/**
 * What the studio sends to create an uploaded movie before its file is sent.
 */
data class CreateUploadMovieParams(
    val title: String,
    val game: CastGame,
    val isEnabledMonetize: Boolean,
    val isEnabledYell: Boolean,
    val isEnabledAd: Boolean,
    val introduction: String,
    val thumbnailBase64: String,
    val tag: String,
    val publishedAt: Date,
    val isPublic: Boolean,
    val publicType: AccessTier,
)
