/*
 * Wraps an API reply; the accessors throw ApiException unless status is 0, and otherwise hand back
 * data.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v4.response

import jp.co.bravolix.openrecviewapp.model.exception.ApiException

data class ApiV4Response<T>(val status: Int = 0, val data: T? = null, val error_message: String? = null) {

    @Throws(ApiException::class)
    fun getNullableData(): T? {
        if (status != 0)
            throw ApiException(status, errorCode = error_message, errorMessage = error_message)
        return data
    }

    @Throws(ApiException::class)
    fun getNonNullData(): T {
        // A successful reply with null data raises NullPointerException here.
        return getNullableData()!!
    }
}
