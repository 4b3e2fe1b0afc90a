/*
 * Fetches a movie list and posts each movie as a TV home-screen recommendation notification.
 * scheduleUpdates sets a repeating alarm that starts this IntentService, and each start asks the
 * movie API for movies with responseCallback. The callback builds one ContentRecommendation per
 * movie, loads its thumbnail synchronously with Glide, and posts it under an increasing
 * notification id. One builder is reused across all items in a response, so each movie overwrites
 * the previous movie's fields before build.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.recommendation;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.recommendation.app.ContentRecommendation;

import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.MovieApi;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;

/**
 * 通知を表示するクラスです。
 */
public class UpdateRecommendationsService extends IntentService {

    /**
     * おすすめ動画取得コールバックです。
     */
    private ApiCallback<MovieListItem> responseCallback = new ApiCallback<MovieListItem>(new MovieListItem[0]) {
        @Override
        public void onResponse(MovieListItem response) {
            // the answer comes on the main thread; the blocking image loads below need a worker
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                // The new thread calls onResponse again, sees a non-main looper and carries on,
                // because the Glide submit().get() below blocks until the image arrives.
                new Thread(() -> onResponse(response)).start();
                return;
            }
            recommendations = response;

            // A null or empty list posts nothing, so notifications from an earlier run stay as
            // they were.
            if (recommendations != null && recommendations.getItems().size() > 0) {
                // Looked up once and kept in the field for later responses.
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                }

                // 通知の構築を途中まで行う。
                ContentRecommendation.Builder notificationBuilder = new ContentRecommendation.Builder();
                notificationBuilder.setBadgeIcon(ResourceIds.DrawableRes.reco_icons);

                List<Movie> recos = recommendations.getItems();

                Resources res = getResources();
                // Glide is asked for a bitmap at the card's pixel size, so the image fits the
                // card.
                int cardWidth = res.getDimensionPixelSize(ResourceIds.AppDimen.tv_recommendation_card_width);
                int cardHeight = res.getDimensionPixelSize(ResourceIds.AppDimen.tv_recommendation_card_height);

                // Ids start at 1 and rise only after a successful notify, so a failed item's id
                // goes to the next movie: with A, B, C and B's image failing, A gets 1 and C gets
                // 2.
                int id = 1;
                for (Movie reco : recos) {
                    // タイトル
                    notificationBuilder.setIdTag(reco.idName());
                    notificationBuilder.setTitle(reco.getMetaData());
                    notificationBuilder.setText(reco.getComment());
                    notificationBuilder.setBackgroundImageUri(reco.getThumbnailUrl());

                    Intent intent = new Intent(UpdateRecommendationsService.this, TVVideoPlayerActivity.class);
                    intent.putExtra("extra_movie", reco);
                    // This is the id the item is posted under if its image loads.
                    intent.putExtra("extra_notification_id", id);
                    intent.setAction(reco.idName());
                    // The activity intent type opens the player; request code 0 is shared by all
                    // items, so the distinct action is what separates them.
                    notificationBuilder.setContentIntentData(ContentRecommendation.INTENT_TYPE_ACTIVITY, intent, 0, null);

                    try {
                        // 画像の取得
                        Bitmap b = com.bumptech.glide.Glide.with(getApplication()).asBitmap().load(reco.getThumbnailUrl()).submit(cardWidth, cardHeight).get();
                        // 通知の構築の途中の情報に画像を追加
                        notificationBuilder.setContentImage(b);

                        ContentRecommendation notification = notificationBuilder.build();
                        Notification notification2 = notification.getNotificationObject(getApplicationContext());
                        Logger.debug("RecommendationService", "Recommending video i:" + id);
                        // Posting with an id already in use replaces that notification, so each
                        // run overwrites the previous run's cards at ids 1, 2, and so on.
                        notificationManager.notify(id, notification2);
                        id++;
                    } catch (Exception e) {
                        // Any failure in loading the image, building or posting is logged, and the
                        // loop goes on to the next movie.
                        Logger.error("RecommendationService", "Could not create recommendation: " + e);
                    }
                }
            }
        }

        // API errors are ignored and the notifications already posted are left unchanged.
        @Override
        public void onError(ApiError error) {

        }
    };
    private MovieListItem recommendations;
    private MovieApi recommendationLoader;
    private NotificationManager notificationManager;

    /**
     * 定期的な処理を行うためのメソッドです。
     */
    public static void scheduleUpdates() {
        Logger.debug("RecommendationService", "Scheduling recommendations update");
        Context context = AppContext.getContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent recommendationIntent = new Intent(AppContext.getContext(), UpdateRecommendationsService.class);
        // Each call builds an equal intent with request code 0, so AlarmManager replaces any alarm
        // already set with it instead of adding another.
        PendingIntent alarmIntent = PendingIntent.getService(AppContext.getContext(), 0, recommendationIntent, 0);
        // The first trigger is at 5000 ms of elapsed time since boot, and runs at once if that has
        // passed. The interval is 1000*60*30 = 1,800,000 ms, or 30 minutes, which the system may
        // shift to batch alarms, and the alarm wakes the device.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 5000, 1000 * 60 * 30, alarmIntent);
    }

    public UpdateRecommendationsService() {
        super("RecommendationService");
        getBaseContext();
        recommendationLoader = new MovieApi();
    }

    /**
     * Intentの受け取り時に動く処理です。
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.debug("RecommendationService", "onHandleIntent");
        // The result comes back through responseCallback, which does all the notification work.
        recommendationLoader.getMovies(responseCallback);
    }
}
