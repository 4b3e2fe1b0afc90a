package jp.co.bravolix.openrecviewapp.legacy;

import android.content.Context;

import app.legacy.observer.AppContext;

/**
 * The application context and its resources for the legacy menu.
 */
public final class App {
    private App() {
    }

    public static Context getAppContext() {
        return AppContext.context;
    }

    public static int getAppColor(int resId) {
        return AppContext.context.getColor(resId);
    }

    public static String getAppString(int resId) {
        return AppContext.context.getString(resId);
    }
}
