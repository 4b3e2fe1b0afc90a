/*
 * Issues user-team, push-device and favourite-game API calls, either by building a URL and handing
 * a request to ApiClient.execute, or by passing a game and a ResultListener to an injected bridge.
 * Collaborators come lazily from Koin: the two static ones are shared by every instance
 * (ActivityResultCallback reads one), while the rest are per instance. Each call method configures
 * the caller's AsyncCallback (result type, transformer, completion) before the request or listener
 * is created, so the callback carries its post-processing with it.
 */
package app.api.controller;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.account.DebugLog;
import app.account.ViewUtil;
import app.analytics.AnalyticsTracker;
import app.api.config.ApiRequest;
import app.base.BaseActivity;
import app.bridge.AuthBridge;
import app.bridge.ChatSettingsBridge;
import app.bridge.FavoriteGameBridge;
import app.bridge.PpvEventsBridge;
import app.bridge.PremiumBridge;
import app.bridge.ResultListener;
import app.bridge.YellBridge;
import app.callback.AsyncCallback;
import app.callback.Completion;
import app.callback.ResultTransformer;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.game.model.Game2;
import app.legacy.observer.CoroutineUtils;
import app.nav.MainRouter;
import app.network.cache.GameCache;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;

import org.json.JSONObject;

public class ApiService extends ApiClient {
    /**
     * Static, so each of these two is resolved on its first getValue() and then shared by all
     * ApiService instances.
     */
    public static kotlin.Lazy<AuthBridge> sessionProvider = org.koin.java.KoinJavaComponent.inject(AuthBridge.class);
    public static kotlin.Lazy<MainRouter> gameRepositoryProvider = org.koin.java.KoinJavaComponent.inject(MainRouter.class);
    public kotlin.Lazy<FavoriteGameBridge> gameDetailProvider = org.koin.java.KoinJavaComponent.inject(FavoriteGameBridge.class);
    public kotlin.Lazy<ChatSettingsBridge> chatSettingRepository = org.koin.java.KoinJavaComponent.inject(ChatSettingsBridge.class);
    public kotlin.Lazy<PremiumBridge> pushRepositoryProvider = org.koin.java.KoinJavaComponent.inject(PremiumBridge.class);
    public kotlin.Lazy<PpvEventsBridge> teamRepositoryProvider = org.koin.java.KoinJavaComponent.inject(PpvEventsBridge.class);
    public kotlin.Lazy<AnalyticsTracker> analyticsLazy = org.koin.java.KoinJavaComponent.inject(AnalyticsTracker.class);

    public ApiService() {
    }

    public ApiService(Activity activity) {
        super(activity);
    }

    public ApiService(Fragment fragment) {
        super(fragment);
    }

    /** The premium API, under the name the premium screens use. */
    public kotlin.Lazy<PremiumBridge> premiumApiLazy = pushRepositoryProvider;

    /**
     * Loads the teams of one user. A null or empty userId is only logged and the method returns
     * without touching the callback, so the caller receives neither success nor error.
     */
    public void loadUserTeams(String userId, AsyncCallback<UserV5ListItem> callback) {
        if (TextUtils.isEmpty(userId)) {
            DebugLog.logFile("API", "id is null!!");
            return;
        }
        // The id is concatenated straight into the path, e.g. userId "42" gives publicUrl +
        // "external/api/v5/users/42/teams".
        Uri uri = Uri.parse(ServiceUrls.publicUrl + "external/api/v5/users/" + userId + "/teams").buildUpon().build();
        callback.resultType = UserV5ListItem.class;
        // Post-processes the parsed list: marks it as the last count and refreshes its items; a
        // null result is returned unchanged.
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object item, Bundle params) {
                UserV5ListItem userList = (UserV5ListItem) item;
                if (userList != null) {
                    userList.setIsLastCount(true);
                    userList.updateItems();
                }
                return userList;
            }
        };
        execute(createRequest(1, uri.toString(), callback));
    }

    /**
     * Registers the push device, sending the new token as fcm_token and the stored one from
     * VideoPrefs.getDeviceName() as old_fcm_token.
     */
    public void registerPushDevice(String deviceToken, AsyncCallback<Item> callback) {
        StringBuilder stringBuilder = new StringBuilder();
        String url = StringHelper.appendTwo(stringBuilder, ServiceUrls.apiV5Url, "api/v5/users/me/push-devices");
        String oldToken = VideoPrefs.getDeviceName();
        ApiRequest request;
        // When both tokens are null or empty nothing is sent and the callback succeeds at once
        // with a new empty Item; if only one of them is empty, the request is still sent.
        if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(deviceToken)) {
            callback.onSuccess(new Item());
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("fcm_token", deviceToken);
                json.put("old_fcm_token", oldToken);
            } catch (Exception e) { // ignore
            }
            request = createBodyRequest(3, url, json.toString(), callback);
            execute(request);
        }
    }

    /**
     * Sends the favourite request for a game through FavoriteGameBridge and calls
     * host.onFavoriteChanged() on success. checkAndMarkOnce keyed by the game id returns early for
     * a repeat call with the same id until the completion clears that mark with resetOnce.
     */
    public void addFavorite(Game game, GameDetailHost host) {
        String gameId = String.valueOf(game.getGameId());
        if (ViewUtil.checkAndMarkOnce(gameId)) return;

        // Errors are shown through onTitleChanged only when the current activity is a
        // BaseActivity; otherwise nothing is displayed.
        AsyncCallback callback = new AsyncCallback(new Game[0]) {
            @Override
            public void onError(FenronorErrorException error) {
                if (ApiService.this.getActivity() instanceof BaseActivity) {
                    ((BaseActivity) ApiService.this.getActivity()).onTitleChanged(error.resolveMessage());
                }
            }

            @Override
            public void onSuccess(Object response) {
                Game g = (Game) response;
                host.onFavoriteChanged();
            }
        };
        // Stores a non-null returned Game in GameCache and passes on whatever cache() returns;
        // null passes through as null.
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object item, Bundle params) {
                Game converted = (Game) item;
                return converted != null ? GameCache.getInstance().cache(converted) : converted;
            }
        };
        callback.completion = new Completion() {
            @Override
            public void complete() {
                ViewUtil.resetOnce(gameId);
            }
        };

        // Game-view analytics are tracked only when the game is not yet a favourite, after
        // converting it to Game2 for the tracker.
        if (!game.isFavorite()) {
            Game2 legacy2 = CoroutineUtils.toGame2(game);
            analyticsLazy.getValue().trackGameView(legacy2);
        }

        // createListener adapts the configured AsyncCallback to the ResultListener the bridge
        // reports through, so the callback must be fully set up before this call.
        ResultListener listener = createListener(callback);
        gameDetailProvider.getValue().invoke(game, listener);
    }

    /**
     * Implemented by screens that react to addFavorite succeeding; the default is empty, so
     * implementers override it only when they need to.
     */
    public interface GameDetailHost {
        /**
         * Called once the favourite state of the game has changed.
         */
        default void onFavoriteChanged() {
        }
    }
}
