/*
 * Pushes each emitted menu list to the activity's menuController. T is cast without a check, so a
 * non-list value throws.
 */
package app.setting.menu

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuActivity

internal class MenuListObserver<T>(private val activity: MenuActivity) : Observer<T> {

    override fun onChanged(items: T) {
        activity.menuController
            .setData(items as List<MenuItem2>)
    }
}
