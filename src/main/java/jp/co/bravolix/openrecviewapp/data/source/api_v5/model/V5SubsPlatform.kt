/*
 * value is public; valueOf("ANDROID") finds no constant, so map API strings back by comparing with
 * value.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Subscription platform, as sent in the platform query and returned in a charge's platform field.
 */
enum class V5SubsPlatform(val value: String) {
    IOS("IOS"),
    Android("ANDROID");

    override fun toString(): String = value
}
