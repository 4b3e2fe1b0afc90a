/*
 * Handles the Yahoo login redirect. onCreate reads the saved state, parses the authorization
 * response from the intent's data URI and starts AccessTokenTask with the authorization code. The
 * task exchanges the code for tokens, verifies the ID token against the stored nonce and fetches
 * user info off the main thread. onPostExecute then hands the user's details to
 * loginWithThirdParty. A parse or task failure hides the spinner, shows message_error_login and
 * goes back.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.account.DebugLog;
import app.api.controller.ActivityOnlyController;
import app.data.source.preference.AppPreferences;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.ui.widget.states.TouchBlockListener;
import app.login.listener.AbstractLoginActivity;

import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.yahoo.yconnect.core.api.ApiClientException;
import jp.co.yahoo.yconnect.core.oauth2.TokenException;
import jp.co.yahoo.yconnect.core.oidc.CheckIdException;

public class YahooLoginResultActivity extends AbstractLoginActivity {
    public final static int RESULT_NONE = 0;

    /**
     * Left empty, so this screen records no screen view.
     */
    @Override
    public void trackScreenView() {
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while loading, so every error path hides loading before it calls
        // onBackPressed.
        if (loadingShown) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yahoo_login_result);
        networkClient = new ActivityOnlyController(this);

        loadingView = findViewById(R.id.login_loading);
        loadingView.setOnTouchListener(new TouchBlockListener());
        // The spinner shows before parsing starts; it stays up on success, because the task then
        // continues the login.
        showLoading(true);

        Intent intent = getIntent();
        try {
            jp.co.yahoo.yconnect.YConnectHybrid request = jp.co.yahoo.yconnect.YConnectHybrid.getInstance();
            Lazy prefsLazy = VideoPrefs.prefs;
            // The stored state is cleared after use, so a repeated redirect with no saved state
            // just hides the spinner and closes the screen.
            String state = ((AppPreferences) prefsLazy.getValue()).getYahooState();
            if (state != null) {
                request.parseAuthorizationResponse(intent.getData(), ServiceUrls.oauthCallbackUrl, state);
                String authCode = request.getAuthorizationCode();
                // The saved state is cleared right after the task is started, not when it
                // finishes.
                new AccessTokenTask(authCode).execute(new String[]{"Request Access Token."});
                ((AppPreferences) prefsLazy.getValue()).setYahooState(null);
            } else {
                showLoading(false);
                this.onBackPressed();
            }
        } catch (Exception e) {
            // Reached by any exception from the SDK instance, the preferences or the response
            // parsing.
            e.printStackTrace();
            showLoading(false);
            showMessageKey(R.string.message_error_login);
            this.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the token exchange in doInBackground and reports through onPostExecute on the main
     * thread; its fields carry the tokens and user info between the two.
     */
    public class AccessTokenTask extends AsyncTask<String, Void, Boolean> {

        public jp.co.yahoo.yconnect.core.oidc.UserInfoObject userInfo;
        public final String TAG = AccessTokenTask.class.getSimpleName();
        public String authCode;
        public String idToken;
        public String accessToken;

        public AccessTokenTask(String code) {
            super();
            authCode = code;
        }

        /**
         * 非同期通信
         */
        @Override
        public Boolean doInBackground(String... params) {
            // Stays false unless every step through fetching user info succeeds; each caught
            // exception is logged and leaves it false.
            Boolean result = false;
            jp.co.yahoo.yconnect.YConnectHybrid request = jp.co.yahoo.yconnect.YConnectHybrid.getInstance();
            try {
                String code = authCode;
                String url = ServiceUrls.oauthCallbackUrl;
                String secret = ServiceUrls.clientSecret;
                request.fetchToken(code, url, secret);
                this.accessToken = request.getAccessToken();
                this.idToken = request.getIdToken();

                // Checks the ID token against the nonce kept in VideoPrefs and the client secret.
                request.verifyIdToken(idToken, VideoPrefs.getNonce(), secret);
                //AccessTokenでユーザ情報APIにアクセス
                request.requestUserInfo(accessToken);
                userInfo = request.getUserInfoObject();

                VideoPrefs.setYahooToken(null);
                result = true;

            } catch (ApiClientException e) {
                DebugLog.error(TAG, "error=" + e.getError() + ", error_description=" + e.getErrorDescription());
                e.printStackTrace();
            } catch (TokenException e) {
                DebugLog.error(TAG, "error=" + e.getError() + ", error_description=" + e.getErrorDescription());
                e.printStackTrace();
            } catch (CheckIdException e) {
                DebugLog.error(TAG, "error=" + e.getError() + ", error_description=" + e.getErrorDescription());
                e.printStackTrace();
            } catch (Exception e) {
                DebugLog.error(TAG, "error=" + e.getMessage());
                e.printStackTrace();
            }
            return result;
        }

        @Override
        // onPostExecuteメソッドはdoInBackgroundの後に自動的に呼ばれる
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                String identifyId = userInfo.getEmail().split("@")[0];
                String userName = userInfo.getName();
                String email = userInfo.getEmail();
                loginWithThirdParty(identifyId, userName, "YA", null, email, accessToken, idToken);
            } else {
                int res = RESULT_NONE;
                // The failure path hides loading first, because onBackPressed ignores presses
                // while loading is shown.
                showLoading(false);
                showMessageKey(R.string.message_error_login);
                onBackPressed();
            }
        }
    }

}
