package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * @property ga_tracking_id String? Googleアナリティクス タグ
 * @property chat_terms_required Boolean? コメント時の利用規約同意要否
 */
data class ChannelSettingRequest(
        val ga_tracking_id: String? = null,
        val chat_terms_required: Boolean? = null
)
