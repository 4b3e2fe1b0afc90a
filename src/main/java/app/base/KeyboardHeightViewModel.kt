/*
 * Works out from window insets whether the soft keyboard is showing and how tall it is. Each
 * updateKeyboardHeight call updates three outputs: the shown flag, the height stored in
 * CountHolder, and the raw inset height. keyboardHeightOrDefault reads the stored height back and
 * falls back to a default when none is stored.
 */
package app.base

import android.view.WindowInsets
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.domain.settings.CountHolder

internal class KeyboardHeightViewModel(private val keyboardHeightUseCase: CountHolder) : ViewModel() {

  private val keyboardShown = MutableLiveData<Boolean>(false)
  /**
   * Only emits when the shown state flips, so repeated inset callbacks with the same state do not
   * notify observers again.
   */
  val isKeyboardShow: LiveData<Boolean> = Transformations.distinctUntilChanged(keyboardShown)

  val keyboardHeightOrDefault: LiveData<Int> =
    Transformations.map(keyboardHeightUseCase.getCount(), KeyboardHeightMapper())

  private val rawKeyboardHeight = MutableLiveData<Int>()
  val keyboardHeight: LiveData<Int> = rawKeyboardHeight

  fun updateKeyboardHeight(insets: WindowInsets) {
    // A bottom inset above 100dp is taken as the soft keyboard being shown
    val keyboardHeight = insets.systemWindowInsetBottom
    if (keyboardHeight > dpToPx(100)) {
      keyboardShown.value = true
      // Only heights above the threshold are stored, so a small inset while the keyboard is closed
      // never overwrites the remembered keyboard height.
      keyboardHeightUseCase.setCount(keyboardHeight)
    } else {
      keyboardShown.value = false
    }
    // Published on every call, including when the keyboard is hidden, so observers also see small
    // insets.
    rawKeyboardHeight.value = keyboardHeight
  }

  /** Portrait and landscape keep their own keyboard heights; this picks the one in use. */
  fun setLandscape(landscape: Boolean) = keyboardHeightUseCase.setVisible(!landscape)

  private class KeyboardHeightMapper : Function<Int?, Int> {
    override fun apply(keyboardHeight: Int?): Int {
      // Until a height has been stored, layouts get 300dp.
      return keyboardHeight ?: dpToPx(300)
    }
  }

  companion object

}
