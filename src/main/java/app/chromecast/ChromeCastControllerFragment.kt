/*
 * Replaces the library's Cast controller dialog with a subclass that recolours its built-in views.
 * The fragment only hands the library a ChromeCastControllerDialog; after the base onCreate has
 * built the layout, the dialog looks up the route name, close icon, dialog area and both buttons
 * by id and applies app colours. Each lookup uses a nullable cast, so a view that is absent or of
 * another type is skipped instead of throwing.
 */
package app.chromecast

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import com.facebook.R

class ChromeCastControllerFragment : MediaRouteControllerDialogFragment() {
    override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): MediaRouteControllerDialog {
        return ChromeCastControllerDialog(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ChromeCastControllerDialog(context: Context) :
            MediaRouteControllerDialog(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert) {
        /**
         * Colours the view only when the id resolves to a TextView.
         */
        fun setTextViewColor(viewId: Int, colorId: Int) {
            (findViewById<View>(viewId) as? TextView)?.let {
                it.setTextColor(ContextCompat.getColor(context, colorId))
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // Must run first, since the views looked up below exist only after the base dialog
            // sets up its layout.
            super.onCreate(savedInstanceState)
            setTextViewColor(jp.co.bravolix.openrecviewapp.R.id.mr_name, jp.co.bravolix.openrecviewapp.R.color.base_txt)

            (findViewById<View>(jp.co.bravolix.openrecviewapp.R.id.mr_close) as? ImageView)?.let {
                it.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, jp.co.bravolix.openrecviewapp.R.color.base_txt))
            }

            (findViewById<View>(jp.co.bravolix.openrecviewapp.R.id.mr_dialog_area))?.let {
                it.setBackgroundColor(ContextCompat.getColor(context, jp.co.bravolix.openrecviewapp.R.color.upper1_bg))
            }

            setTextViewColor(android.R.id.button1, jp.co.bravolix.openrecviewapp.R.color.accent_btn)
            setTextViewColor(android.R.id.button2, jp.co.bravolix.openrecviewapp.R.color.accent_btn)
        }
    }
}
