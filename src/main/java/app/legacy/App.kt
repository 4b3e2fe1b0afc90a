/*
 * An Application whose onCreate prepares process-wide state in a fixed order: the static context
 * holder first, then Koin, then components taken from Koin. Every get call needs Koin already
 * started, and the companion helpers read AppContext.context, so they rely on onCreate having set
 * it. On Android O and later it also registers the media notification channel.
 */
package app.legacy

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.AnalyticsLifecycleCallbacks
import app.base.LifecycleListener
import app.data.source.preference.AppPreferences
import app.legacy.observer.AppContext
import app.ui.theme.ThemeController
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: fills the context holders the code reads without a context, starts Koin with
 * every module the code declares, then starts analytics, the lifecycle observers and the theme.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so code reached from startKoin onward can read the context
        // without one being passed.
        AppContext.context = this
        com.facebook.FacebookSdk.sdkInitialize(this) // Facebook Login: its app id is the manifest's meta-data
        startKoin {
            androidContext(this@App)
            // The declared list plus the two modules no list names; a module left out here leaves
            // its definitions unresolvable.
            modules(app.di.modules + unlistedModules)
        }
        get<AnalyticsTracker>().init()
        registerActivityLifecycleCallbacks(get<AnalyticsLifecycleCallbacks>())
        ProcessLifecycleOwner.get().lifecycle.addObserver(get<LifecycleListener>())
        // Each start of the app allows the user check again, which sets up the hidden-channel store.
        ProcessLifecycleOwner.get().lifecycle.addObserver(jp.co.bravolix.openrecviewapp.core.ui.AppViewModel.resetUpdateCheckObserver)
        // Applies the stored theme choice at every process start.
        get<ThemeController>().setNightMode(get<AppPreferences>().getThemeSetting())
        createNotificationChannels()
    }

    /** The channel the pop-up player service posts its media notification to. */
    private fun createNotificationChannels() {
        // Notification channels exist only from API 26, so older systems skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(MEDIA_CHANNEL_ID, getString(R.string.notification_channel_media),
                NotificationManager.IMPORTANCE_LOW)
        // If the service lookup returns null the channel is not created.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    companion object {
        private const val MEDIA_CHANNEL_ID = "Media"

        /** Modules the code declares that no module list names. */
        private val unlistedModules = listOf(
                app.di.network.NetworkModule.module,
                auth.impl.di.AuthModule.authModule
        )

        @JvmStatic
        fun getResString(resId: Int): String = AppContext.context.getString(resId)

        @JvmStatic
        fun getAppContext(): Context = AppContext.context

        @JvmStatic
        fun getAppColor(resId: Int): Int = AppContext.context.getColor(resId)

        /**
         * Same as getResString.
         */
        @JvmStatic
        fun getAppString(resId: Int): String = AppContext.context.getString(resId)
    }
}
