/*
 * Forwards every value this lifecycle Observer receives to the wrapped lambda.
 */
package app.upload.movie.work

import androidx.lifecycle.Observer

internal class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
  override fun onChanged(value: T) {
    callback(value)
  }
}
