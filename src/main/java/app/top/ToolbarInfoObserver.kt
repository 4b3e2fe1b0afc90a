/*
 * Passes each observed MyInfo, null included, straight to the top toolbar's setMyInfo.
 */
package app.top

import androidx.lifecycle.Observer
import app.user.MyInfo
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar

class ToolbarInfoObserver(
    private val toolbar: TopToolbar,
) : Observer<MyInfo?> {
    override fun onChanged(info: MyInfo?) {
        toolbar.setMyInfo(info)
    }
}
