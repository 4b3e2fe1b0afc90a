/*
 * Holds two nullable integer flags, approve_flg and confirm_flg, from an API reply.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v3.model

data class ApproveResponse(val approve_flg: Int?, val confirm_flg: Int?)
