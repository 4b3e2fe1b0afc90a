package jp.co.bravolix.openrecviewapp.model.exception

/**
 * An error reported by one of the app's APIs: the API's status, the error code or message it sent,
 * the message to show to the user (null when none should be shown) and the HTTP status.
 */
class ApiException(
    val status: Int,
    val errorCode: String?,
    val errorMessage: String?,
    val statusCode: Int = status,
) : Exception(errorMessage ?: errorCode)
