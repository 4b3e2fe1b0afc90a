// Stands in for androidx.recommendation:recommendation's ContentRecommendation (TV home-screen recommendations; no served artifact).
package androidx.recommendation.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * A content recommendation for the TV home screen, turned into a Notification by
 * {@link #getNotificationObject(Context)}. Only the builder members the app sets are here.
 */
public final class ContentRecommendation {
    public static final int INTENT_TYPE_ACTIVITY = 1;
    public static final int INTENT_TYPE_BROADCAST = 2;
    public static final int INTENT_TYPE_SERVICE = 3;

    private final String idTag;
    private final String title;
    private final String text;
    private final Bitmap contentImage;
    private final int badgeIconId;
    private final String backgroundImageUri;
    private final IntentData contentIntentData;

    private ContentRecommendation(Builder builder) {
        idTag = builder.idTag;
        title = builder.title;
        text = builder.text;
        contentImage = builder.contentImage;
        badgeIconId = builder.badgeIconId;
        backgroundImageUri = builder.backgroundImageUri;
        contentIntentData = builder.contentIntentData;
    }

    public String getIdTag() {
        return idTag;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Bitmap getContentImage() {
        return contentImage;
    }

    public int getBadgeImageResourceId() {
        return badgeIconId;
    }

    public String getBackgroundImageUri() {
        return backgroundImageUri;
    }

    /** Builds the notification that carries this recommendation, in the "recommendation" category. */
    public Notification getNotificationObject(Context context) {
        // The notification here carries only the title, text, large and small icons, background
        // image URI and content intent, and the extender gets nothing set; the library's version
        // also sets the source name, color, group, sort key, progress, auto-cancel and delete
        // intent, and fills the extender with content types, genres and the like.
        Notification.Builder builder = new Notification.Builder(context);
        builder.setCategory("recommendation");
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setLargeIcon(contentImage);
        builder.setSmallIcon(badgeIconId);
        if (backgroundImageUri != null) {
            builder.getExtras().putString("android.backgroundImageUri", backgroundImageUri);
        }
        if (contentIntentData != null) {
            builder.setContentIntent(contentIntentData.toPendingIntent(context));
        }
        builder.extend(new RecommendationExtender());
        return builder.build();
    }

    private static final class IntentData {
        final int type;
        final Intent intent;
        final int requestCode;
        final Bundle options;

        IntentData(int type, Intent intent, int requestCode, Bundle options) {
            this.type = type;
            this.intent = intent;
            this.requestCode = requestCode;
            this.options = options;
        }

        PendingIntent toPendingIntent(Context context) {
            if (type == INTENT_TYPE_ACTIVITY) {
                return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT, options);
            } else if (type == INTENT_TYPE_SERVICE) {
                return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public static final class Builder {
        private String idTag;
        private String title;
        private String text;
        private Bitmap contentImage;
        private int badgeIconId;
        private String backgroundImageUri;
        private IntentData contentIntentData;

        public Builder setIdTag(String idTag) {
            this.idTag = checkNotNull(idTag);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = checkNotNull(title);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setContentImage(Bitmap image) {
            this.contentImage = checkNotNull(image);
            return this;
        }

        public Builder setBadgeIcon(int iconResourceId) {
            this.badgeIconId = iconResourceId;
            return this;
        }

        public Builder setBackgroundImageUri(String imageUri) {
            this.backgroundImageUri = imageUri;
            return this;
        }

        public Builder setContentIntentData(int intentType, Intent intent, int requestCode, Bundle options) {
            if (intentType != INTENT_TYPE_ACTIVITY && intentType != INTENT_TYPE_BROADCAST && intentType != INTENT_TYPE_SERVICE) {
                throw new IllegalArgumentException("Invalid Intent type specified.");
            }
            this.contentIntentData = new IntentData(intentType, checkNotNull(intent), requestCode, options);
            return this;
        }

        public ContentRecommendation build() {
            return new ContentRecommendation(this);
        }
    }

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new IllegalArgumentException();
        }
        return reference;
    }
}
