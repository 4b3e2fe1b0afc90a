package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Holds four string constants for public types, from "all" through "premium".
 */
object V5PublicType {
    const val ALL = "all"
    const val MEMBER = "member"
    const val MEMBER_TRIAL = "member_trial"
    const val PREMIUM = "premium"
}
