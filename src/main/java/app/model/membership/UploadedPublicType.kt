package app.model.membership

/**
 * Who may watch an uploaded movie: everyone, or members only.
 */
typealias UploadedPublicType = PublicType
