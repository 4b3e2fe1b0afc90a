/*
 * Has the request's four fields, each nullable with a null default, so it can be built with no
 * arguments.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class TwitterIntegrationResponse(
        val twitter_id: String? = null,
        val token: String? = null,
        val secret: String? = null,
        val tweet: String? = null
)
