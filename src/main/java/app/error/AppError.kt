/*
 * Wraps an error as a display message, mapping thrown exceptions to text. Message and API
 * exceptions keep their own message, and unknown hosts get the network error string. Anything
 * else, or a null message, falls back to the unknown-error string, read through a Context fetched
 * from the global Koin container on first use.
 */
package app.error

import android.content.Context
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.model.exception.ApiException
import app.error2.MessageException2 as MessageException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

data class AppError(private val errorMessage: String? = null) {
    fun getErrorMessage(): String = errorMessage ?: contextLazy.value.getString(R.string.message_error_unknown)

    /**
     * Shows the message in a snackbar on [view].
     */
    fun bindViewAction(view: android.view.View) = app.strings.StringHelper.bindViewAction(view, "view", this, view)

    companion object AppErrorMapper : KoinComponent {
        // Resolved once and then shared; Koin must be started before the first fallback or network
        // message is read.
        private val contextLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get<Context>()
        }

        override fun getKoin(): Koin = GlobalContext.get()

        fun fromThrowable(throwable: Throwable): AppError {
            return when (throwable) {
                is MessageException -> AppError(throwable.message)
                is ApiException -> AppError(throwable.errorMessage)
                is UnknownHostException -> AppError(contextLazy.value.getString(R.string.message_error_network))
                else -> AppError() // Unknown error
            }
        }
    }
}
