/*
 * Supplies the toolbar's text button by finding the menu item with the button id and casting its
 * action view. It throws if the item is missing or its action view is of another type.
 */
package app.ui.alert

import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar
import jp.co.bravolix.openrecviewapp.core.ui.widget.ToolbarTextButton

class ToolbarButtonProvider constructor(private val toolbar: SettingToolbar): () -> ToolbarTextButton {
    override fun invoke(): ToolbarTextButton {
        val menuItem = this.toolbar.menu.findItem(com.facebook.R.id.button)
        return menuItem.actionView as ToolbarTextButton
    }
}
