/*
 * A toast with a required numeric id, optional label and URL.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ToastResponse(val toast_id: Long, val label: Label?, val url: String?)
