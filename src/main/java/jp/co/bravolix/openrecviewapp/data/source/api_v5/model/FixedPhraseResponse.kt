/*
 * Holds one preset phrase: an optional id and its Label text.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class FixedPhraseResponse (
    val id: String?,
    val phrase: Label?
)
