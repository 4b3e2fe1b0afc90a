package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException

/**
 * APIレスポンス受け取りリスナ
 */
interface ResultListener<in T> {

    /**
     * Success
     *
     * @param result 結果
     */
    fun onSuccess(result: T)

    /**
     * Error
     *
     * @param e FenronorErrorException
     */
    fun onError(e: FenronorErrorException)
}
