/*
 * Posts each observed value as an error to the activity's messageViewModel; a non-Throwable value
 * fails the cast with ClassCastException.
 */
package app.setting.coroutines

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity

class ErrorObserver<T>(private val activity: SettingActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val e = t as Throwable
        with(activity) { messageViewModel.postError(e) }
    }
}
