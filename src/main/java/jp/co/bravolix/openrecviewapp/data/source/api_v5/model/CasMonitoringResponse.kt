/*
 * Internal record of start, expected end, current time and elapsed time, all nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

internal data class CasMonitoringResponse(
        val started_at: String?,
        val will_end_at: String?,
        val current_at: String?,
        val elapsed_time: Long?
)
