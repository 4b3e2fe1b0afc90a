package app.legacy;

import app.legacy.observer.AppContext;

/**
 * Access to the app's resources from places without a context, such as tab titles.
 */
public final class App {
    private App() {
    }

    public static String getResString(int resId) {
        return AppContext.context.getString(resId);
    }
}
