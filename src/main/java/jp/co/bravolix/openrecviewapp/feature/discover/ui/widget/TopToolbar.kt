/*
 * Inflates its menu in init and routes menu clicks to ToolbarMenuClickListener, then ties the user
 * icon, found through MypageIconProvider, to LifecycleRouter.onStop for the hosting activity. The
 * home screen pushes user info, the news flag and cast availability through the three setters. It
 * asks broadcastViewProvider for the object that opens the cast dialog.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.mediarouter.app.MediaRouteButton
import app.chromecast.ChromeCastDialogFactory
import app.nav.LifecycleRouter
import app.ui.discover.MypageIconProvider
import app.ui.discover.ToolbarMenuClickListener
import app.user.MyInfo
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager
import jp.co.bravolix.openrecviewapp.R
import org.koin.java.KoinJavaComponent

/**
 * Toolbar of the home screen's tabs: search, cast (shown while a cast device is around) and the
 * signed-in user's icon with the unread-news mark.
 */
class TopToolbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, R.attr.toolbarStyle) {

    /**
     * Initializers run in declaration order, so this block has to stay above the second init,
     * whose first access to userIcon triggers the lookup.
     */
    init {
        inflateMenu(R.menu.top_toolbar)
        setOnMenuItemClickListener(ToolbarMenuClickListener(this, context))
    }

    /** Looked up on first use, after init has inflated the menu that holds it. */
    private val userIcon: ToolbarUserIcon by lazy(MypageIconProvider(this))

    private val castDialogOpener = CastDialogOpener()

    /** The user's icon opens the side menu (SettingsNavigatorImpl.onStop). */
    init {
        // The router is fetched from Koin on every click, and a context that is not an Activity
        // makes the click do nothing.
        userIcon.setOnClickListener {
            (context as? Activity)?.let { KoinJavaComponent.get(LifecycleRouter::class.java).onStop(it) }
        }
    }

    fun setMyInfo(info: MyInfo?) {
        userIcon.setMyInfo(info)
    }

    fun setUpdateNews(hasUpdate: Boolean) {
        userIcon.setUpdateNews(hasUpdate)
    }

    fun setIsCastAvailable(available: Boolean) {
        // Does nothing when the menu has no such item.
        menu.findItem(R.id.menuItem_toolbar_broadcast)?.isVisible = available
    }

    /**
     * Returns the same opener on every call.
     */
    fun broadcastViewProvider(): CastDialogOpener = castDialogOpener

    /**
     * Opens the cast device chooser (or, while connected, the cast controller) over an activity.
     */
    class CastDialogOpener {
        fun showCastDialog(activity: Activity) {
            // A fresh button is created on each call and registered with the VideoCastManager
            // singleton only to show its dialog; it is not added to any view.
            val button = MediaRouteButton(activity)
            VideoCastManager.getInstance().addMediaRouterButton(button)
            button.dialogFactory = ChromeCastDialogFactory()
            button.showDialog()
        }
    }
}
