// The start's harness around the app's own Application: before app.legacy.App starts, it brings up
// the stand-in servers and points the app's hosts at them (one setting, app.endpoints.ServiceUrls),
// and ends the previous run's Koin (Robolectric keeps static state from one test to the next).
package stubs.start;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import app.endpoints.ServiceUrls;
import app.legacy.App;
import org.koin.core.context.GlobalContext;
import stubs.server.ChatServer;
import stubs.server.StandInServer;

public class StartApp extends App {

    /** The web API stand-in; answers from -Dstart.data=DIR when given. */
    public static StandInServer api;
    /** The live-chat stand-in. */
    public static ChatServer chat;

    @Override
    public void onCreate() {
        try {
            if (api == null) {
                String data = System.getProperty("start.data");
                api = new StandInServer(data == null || data.isEmpty() ? null : new File(data));
                chat = new ChatServer();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
        api.reset();
        ServiceUrls.setBase(api.url() + "/");
        ServiceUrls.chatUrl = chat.url();
        if (GlobalContext.INSTANCE.getOrNull() != null) GlobalContext.INSTANCE.stop();
        startProcessLifecycle();
        connectNetwork();
        super.onCreate();
        forgetPreviousRun();
    }

    /**
     * Robolectric keeps static state from one test to the next: the app's static holders that
     * looked an object up in the previous run's Koin get the current one, as a fresh process
     * would, and the work queues and the legacy object caches are forgotten.
     */
    private static void forgetPreviousRun() {
        try {
            Object unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null);
            for (Class<?> holder : new Class<?>[]{app.endpoints.VideoPrefs.class,
                    app.api.controller.RecxUserController.class, app.api.controller.ApiService.class}) {
                for (Field field : holder.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) || !kotlin.Lazy.class.isAssignableFrom(field.getType())) continue;
                    field.setAccessible(true);
                    Object lazy = field.get(null);
                    Field value = lazy.getClass().getDeclaredField("_value");
                    value.setAccessible(true);
                    Object old = value.get(lazy);
                    Object now = old == unset || old == null ? null : current(old.getClass());
                    if (now != null) value.set(lazy, now);
                }
            }
            for (Class<?> cache : new Class<?>[]{app.network.cache.GameCache.class, app.network.cache.MovieCache.class,
                    app.network.cache.UserCache.class, app.network.cache.UnfollowCache.class,
                    app.network.cache.FollowRegistry.class}) {
                cache.getField("instance").set(null, null);
            }
            Field queues = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            queues.setAccessible(true);
            ((Map<?, ?>) queues.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The connected network a device has: Robolectric's active (mobile) network gets the internet
     * capability, validated, which the app's NetworkStatus asks for.
     */
    private void connectNetwork() {
        android.net.ConnectivityManager manager = getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.shadows.ShadowNetworkCapabilities shadow = org.robolectric.Shadows.shadowOf(capabilities);
        shadow.addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        shadow.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadow.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * What the manifest's androidx.startup provider does before Application.onCreate on a device
     * (Robolectric starts no providers): a fresh ProcessLifecycleOwner follows this application.
     */
    private void startProcessLifecycle() {
        try {
            Class<?> type = androidx.lifecycle.ProcessLifecycleOwner.class;
            Object owner = androidx.lifecycle.ProcessLifecycleOwner.get();
            for (String[] field : new String[][]{{"mStartedCounter", "0"}, {"mResumedCounter", "0"},
                    {"mPauseSent", "true"}, {"mStopSent", "true"}, {"mRegistry", null}}) {
                Field f = type.getDeclaredField(field[0]);
                f.setAccessible(true);
                f.set(owner, field[1] == null ? new androidx.lifecycle.LifecycleRegistry((androidx.lifecycle.LifecycleOwner) owner)
                        : field[1].equals("true") ? (Object) true : (Object) 0);
            }
            java.lang.reflect.Method init = type.getDeclaredMethod("init", android.content.Context.class);
            init.setAccessible(true);
            init.invoke(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The current Koin's object bound under {@code type} or one of its interfaces. */
    private static Object current(Class<?> type) {
        java.util.List<Class<?>> keys = new java.util.ArrayList<>();
        keys.add(type);
        keys.addAll(java.util.Arrays.asList(type.getInterfaces()));
        for (Class<?> key : keys) {
            Object found = GlobalContext.INSTANCE.get().getOrNull(kotlin.jvm.JvmClassMappingKt.getKotlinClass(key), null, null);
            if (found != null) return found;
        }
        return null;
    }
}
