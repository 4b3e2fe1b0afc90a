// Stands in for androidx.recommendation:recommendation's RecommendationExtender (no served artifact).
package androidx.recommendation.app;

import android.app.Notification;
import android.os.Bundle;

/** Adds the content-info extension bundle that the TV launcher reads from a recommendation. */
public final class RecommendationExtender implements Notification.Extender {
    @Override
    public Notification.Builder extend(Notification.Builder builder) {
        // Always empty here, while the library's extender writes the recommendation's content info
        // into this bundle.
        builder.getExtras().putBundle("android.CONTENT_INFO_EXTENSIONS", new Bundle());
        return builder;
    }
}
