/*
 * Carries the same two nullable settings fields as ChannelSettingRequest.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ChannelSettingResponse(
        val ga_tracking_id: String?,
        val chat_terms_required: Boolean?
)
