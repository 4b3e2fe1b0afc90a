/*
 * Each call finds the toolbar's my-page menu item and returns its action view as a
 * ToolbarUserIcon; a missing or different view makes the cast throw.
 */
package app.ui.discover

import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ToolbarUserIcon
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar

class MypageIconProvider(private val toolbar: TopToolbar) : () -> ToolbarUserIcon {
    override fun invoke(): ToolbarUserIcon = toolbar.menu.findItem(R.id.menuItem_toolbar_mypage).actionView as ToolbarUserIcon
}
