/*
 * Wraps an API reply whose payload is a typed list of items; every accessor goes through
 * checkStatus, so a nonzero status throws ApiException first.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

import jp.co.bravolix.openrecviewapp.model.exception.ApiException

data class ApiV5Response<T>(
        val status: Int = 0,
        val message: String? = null,
        val data: Data<T>? = null) {

    fun checkStatus(): Data<T>? {
        if (status != 0) {
            throw ApiException(status, errorCode = message, errorMessage = message)
        }
        return data
    }

    val nonNullItems: List<T> get() {
        // A missing data block or a null items list yields an empty list.
        return checkStatus()?.items ?: listOf()
    }

    val nonNullItem: T get() {
        return nullableItem!!
    }

    val nullableItem: T? get() {
        return checkStatus()?.items?.firstOrNull()
    }

    data class Data<T>(val type: String, val items: List<T>? = null)
}
