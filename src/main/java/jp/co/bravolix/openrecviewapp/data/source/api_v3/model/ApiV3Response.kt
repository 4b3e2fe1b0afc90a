/*
 * Wraps an API reply with a status, an optional payload and error text. nullableData and
 * nonNullData both call checkStatus first, so any non-zero status throws ApiException before the
 * payload is returned.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v3.model

import jp.co.bravolix.openrecviewapp.model.exception.ApiException

/**
 * APIのレスポンスの共通構造
 */
data class ApiV3Response<T>(
    val status: Int = 0,
    val data: T? = null,
    val error_message: String? = null
) {
    fun checkStatus() {
        if (status != 0) throw ApiException(status, error_message, error_message)
    }

    val nullableData: T? get() {
        checkStatus()
        return data
    }

    val nonNullData: T get() {
        // When status is 0 but data is null, this throws NullPointerException.
        return nullableData!!
    }
}
