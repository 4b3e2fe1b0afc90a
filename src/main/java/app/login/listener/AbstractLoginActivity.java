/*
 * Runs a login screen's post-login work and its third-party login request. advanceLoginFlow is a
 * step machine: the flags stepInProgress, approveChecked and userChecked record which asynchronous
 * step has started, and each step's callback calls advanceLoginFlow again on success or error, so
 * a failed step still moves the flow on. Once all three flags are set, it hides the loading view,
 * returns RESULT_OK with a message and leaves the screen. The flow is entered from
 * onActivityResult, from onResume, and from a successful loginWithThirdParty.
 */
package app.login.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.account.CastLauncher;
import app.account.GoogleSignInTask;
import app.account.SignInCallback;
import app.analytics.AnalyticsTracker;
import app.api.controller.ActivityOnlyController;
import app.api.controller.ApiService;
import app.api.controller.MyPagePresenter;
import app.bridge.ResultListener;
import app.callback.AsyncCallback;
import app.data.source.preference.AppPreferences;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.model.StampClearCoroutine;
import app.legacy.navigation.LegacyBaseActivity;
import app.network.cache.FollowRegistry;
import app.network.cache.GameCache;
import app.network.cache.MovieCache;
import app.network.cache.UnfollowCache;
import app.network.cache.UserCache;
import app.strings.StringHelper;

import kotlin.Unit;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApproveItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ThirdPartyLoginItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

import kotlinx.coroutines.Dispatchers;

public abstract class AbstractLoginActivity
        extends LegacyBaseActivity
        implements SignInCallback {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Holds the last value passed to showLoading, even when loadingView is null.
     */
    public boolean loadingShown;

    /**
     * Doubles as the "flow has started" marker that onResume checks; this class only ever sets
     * these three flags to true, so once all are set, any later call goes straight to the final
     * branch.
     */
    public boolean stepInProgress;
    public boolean approveChecked;
    public boolean userChecked;

    /**
     * Resolved lazily through Koin; the tracker is only created at the first getValue in the final
     * step.
     */
    public kotlin.Lazy<AnalyticsTracker> sessionStore = org.koin.java.KoinJavaComponent.inject(AnalyticsTracker.class);
    public ActivityOnlyController networkClient;
    public View loadingView;

    /**
     * Runs the post-login steps one at a time (session, approval flags, user),
     * then finishes with a success message chosen by {@code resultCode}.
     */
    public final void advanceLoginFlow(final int resultCode) {
        if (!stepInProgress) {
            stepInProgress = true;
            // ApiService adapts the AsyncCallback into a ResultListener; both outcomes re-enter
            // with the same resultCode, which is how the next step starts.
            ResultListener loginListener = new ApiService(this).toResultListener(new AsyncCallback<Unit>(new Unit[0]) {
                @Override
                public void onError(FenronorErrorException error) {
                    advanceLoginFlow(resultCode);
                }

                @Override
                public void onSuccess(Unit obj) {
                    advanceLoginFlow(resultCode);
                }
            });
            ApiService.sessionProvider.getValue().onLogin(loginListener);
        } else if (!approveChecked) {
            approveChecked = true;
            new MyPagePresenter(this).loadApproveItems(new AsyncCallback<ApproveItem>(new ApproveItem[0]) {
                @Override
                public void onError(FenronorErrorException error) {
                    advanceLoginFlow(resultCode);
                }

                @Override
                public void onSuccess(ApproveItem approveItem) {
                    // A null item leaves the stored mail approve and confirm flags unchanged but
                    // still advances.
                    if (approveItem != null) {
                        VideoPrefs.setMailApproveFlag(approveItem.isApproveFlg());
                        VideoPrefs.setMailConfirmFlag(approveItem.isConfirmFlg());
                    }
                    advanceLoginFlow(resultCode);
                }
            });
        } else if (!userChecked) {
            userChecked = true;
            // The returned User is not used here; only the completion of the call matters for
            // moving on.
            new MyPagePresenter(this).loadMyPage(new AsyncCallback<User>(new User[0]) {
                @Override
                public void onError(FenronorErrorException error) {
                    advanceLoginFlow(resultCode);
                }

                @Override
                public void onSuccess(User user) {
                    advanceLoginFlow(resultCode);
                }
            });
        } else {
            // Worked case: resultCode 1 picks the SNS registration message and counts as a new
            // user, so trackAppOpen runs; 2 or 3 give the plain login message and clearTracking.
            // Any other code leaves successMessage null and isNewUser false.
            boolean isNewUser = false;
            showLoading(false);
            String successMessage = null;
            switch (resultCode) {
                case 0:
                    successMessage = getString(R.string.message_success_login_register_mail);
                    isNewUser = true;
                    break;
                case 1:
                    successMessage = getString(R.string.message_success_login_register_sns);
                    isNewUser = true;
                    break;
                case 2:
                case 3:
                    successMessage = getString(R.string.message_success_login);
                    break;
            }
            if (isNewUser) {
                sessionStore.getValue().trackAppOpen();
            } else {
                sessionStore.getValue().clearTracking();
            }
            Intent intent = new Intent();
            intent.putExtra("extra_message", successMessage);
            // -1 is Activity.RESULT_OK; the caller reads the message from "extra_message".
            setResult(-1, intent);
            onBackPressed();
        }
    }

    /**
     * Posts a third-party account to the login endpoint. On success it stores the returned session
     * and starts advanceLoginFlow; on error it clears local state and shows the server message.
     */
    public void loginWithThirdParty(String userName, String accountId, String accountAuthProvider, String userIcon, String email, String accessToken, String accessTokenSecret) {
        AsyncCallback<ThirdPartyLoginItem> callback = new AsyncCallback<ThirdPartyLoginItem>(new ThirdPartyLoginItem[0]) {
            @Override
            public void onError(FenronorErrorException error) {
                resetCaches();
                String message = error.resolveMessage();
                showLoading(false);
                showErrorMessage(message);
            }

            @Override
            public void onSuccess(ThirdPartyLoginItem resp) {
                ThirdPartyLoginItem loginResp = resp;
                // Defaults to 3, the returning-user login; first-time accounts use 1, which
                // selects the SNS registration message.
                int loginStatus = 3;
                if (loginResp.isFirstTime()) {
                    loginStatus = 1;
                    // First-time logins store only user id, user key and access token; returning
                    // logins also store terminal id and user token.
                    VideoPrefs.saveShortLogin(loginResp.getRecxuserId(), loginResp.getUserKey(), loginResp.getAccessToken());
                } else {
                    VideoPrefs.saveLoginSession(loginResp.getRecxuserId(), loginResp.getTerminalId(), loginResp.getUserToken(), loginResp.getUserKey(), loginResp.getAccessToken());
                }
                advanceLoginFlow(loginStatus);
            }

            // Runs only on the error path, wiping in-memory caches, viewing settings and stamps.
            private void resetCaches() {
                FollowRegistry.getInstance().items.clear();
                GameCache.getInstance().games.clear();
                MovieCache.getInstance().moviesById.clear();
                MovieCache.getInstance().moviesByKey.clear();
                UserCache.getInstance().usersById.clear();
                UnfollowCache.getInstance().unfollowed.clear();
                ((AppPreferences) VideoPrefs.preferences.getValue()).setShowPreviews(false);
                ((AppPreferences) VideoPrefs.preferences.getValue()).setWifiOnly(false);
                VideoPrefs.setFullscreenOn(false);
                try {
                    // runBlocking holds the calling thread until StampClearCoroutine finishes on
                    // the IO dispatcher; an interrupt is rethrown unchecked.
                    kotlinx.coroutines.BuildersKt.runBlocking(Dispatchers.getIO(), (kotlin.jvm.functions.Function2) new StampClearCoroutine(null));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                Movie.setConfirmedCeroNG(false);
                CastLauncher.sendClearIntent();
            }
        };
        // Builds the endpoint URL from ServiceUrls.viewAppUrl followed by the v3 thirdpart_login
        // path.
        String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/thirdpart_login");
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", userName);
        params.put("thirdpart_account_id", accountId);
        params.put("thirdpart_account_type", accountAuthProvider);
        params.put("thirdpart_account_accesstoken", accessToken);
        params.put("user_agent", "A");
        String deviceToken = VideoPrefs.getDeviceToken();
        // TextUtils.isEmpty treats null and "" alike, so each optional parameter is sent only when
        // it has content; a failed icon load passes null and omits user_icon.
        if (!TextUtils.isEmpty(deviceToken)) {
            params.put("device_token", deviceToken);
        }
        if (!TextUtils.isEmpty(userIcon)) {
            params.put("user_icon", userIcon);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        if (!TextUtils.isEmpty(accessTokenSecret)) {
            params.put("thirdpart_account_accesstokensecret", accessTokenSecret);
        }
        networkClient.enqueue(networkClient.createRequest(2, url, params, callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any non-OK result hides the loading view, including a cancelled Google sign-in, whose
        // intent is still handed to GoogleSignInTask below.
        if (resultCode != -1) {
            showLoading(false);
        }

        // 71: registration screen, 161: Google sign-in
        if (requestCode == 71 && resultCode == -1) {
            advanceLoginFlow(0);
        } else if (requestCode == 161) {
            // Runs GoogleSignInTask on a new thread, with this activity as its SignInCallback.
            new Thread(new GoogleSignInTask(intent, this)).start();
        }
    }

    public void checkAccountState() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back signed in (isAutoPlayEnabled reads the login flag) counts as a plain login and
        // runs the post-login flow with code 3, unless a flow has already started.
        if (VideoPrefs.isAutoPlayEnabled() && !stepInProgress) {
            advanceLoginFlow(3);
        }
    }

    public void showLoading(boolean isLoading) {
        // The flag is recorded first so it stays current even before loadingView is attached.
        loadingShown = isLoading;
        View view = loadingView;
        if (view != null) {
            view.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
}
