package app.model.membership

/**
 * Who may watch an uploaded movie: everyone, members only, or premium only.
 */
typealias UploadedPublicType = AccessTier
