/*
 * Carries a Twitter id, token, secret and tweet text; all four are required and non-null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class TwitterIntegrationRequest(
        val twitter_id: String,
        val token: String,
        val secret: String,
        val tweet: String
)
