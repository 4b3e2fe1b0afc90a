package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Holds two string constants, "all" and "premium", for playlist use targets.
 */
object V5PlaylistUseTarget {
    const val ALL = "all"
    const val PREMIUM = "premium"
}
