package jp.co.bravolix.openrecviewapp.legacy

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse
import jp.co.bravolix.openrecviewapp.model.exception.ApiException

/**
 * The error as the legacy callers know it: an error reported by the API keeps its message
 * (errorType 2); anything else, such as a failed connection, is an access failure that keeps
 * its cause (errorType 1).
 */
fun Throwable.toFenronorErrorException(): FenronorErrorException = when (this) {
    is FenronorErrorException -> this
    is ApiException -> FenronorErrorException(
        FenronorErrorException.TYPE_API, 0, ApiResponse(null, errorMessage), null
    )
    else -> FenronorErrorException(FenronorErrorException.TYPE_ACCESS, this, null)
}
