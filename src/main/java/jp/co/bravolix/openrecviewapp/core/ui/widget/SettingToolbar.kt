/*
 * Toolbar using the toolbarStyle attribute that inflates the setting menu on construction. It
 * builds its text button lazily through ToolbarButtonProvider the first time the button is
 * accessed. Passing a null navigation listener also clears the back icon.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.alert.ToolbarButtonProvider
import jp.co.bravolix.openrecviewapp.R

class SettingToolbar(context: Context, attr: AttributeSet?) :
        Toolbar(context, attr, R.attr.toolbarStyle) {

    init {
        inflateMenu(R.menu.setting_toolbar)
    }

    /**
     * The lazy initializer runs only on the first textButton() call, after init has already
     * inflated the menu.
     */
    private val textButton: ToolbarTextButton by lazy(ToolbarButtonProvider(this))

    fun textButton() = textButton

    // リスナーがある場合のみ戻るアイコンを表示する
    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        super.setNavigationOnClickListener(listener)
        if (listener != null) {
            setNavigationIcon(R.drawable.all_homeasupindicator)
        } else {
            navigationIcon = null
        }
    }
}
