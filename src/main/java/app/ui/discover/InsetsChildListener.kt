/*
 * Asks the WindowInsetsFrameLayout to reapply window insets whenever a child is added to the
 * watched group, so the newcomer receives them; removals do nothing.
 */
package app.ui.discover

import android.view.View
import android.view.ViewGroup
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.WindowInsetsFrameLayout

class InsetsChildListener(private val layout: WindowInsetsFrameLayout): ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        layout.requestApplyInsets()
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }


}
