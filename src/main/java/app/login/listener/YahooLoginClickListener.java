/*
 * Click handler that starts a Yahoo authorization request. It marks the activity as having started
 * authentication, shows the loading view, creates random state and nonce values, saves them in the
 * app preferences, and then hands off to the YConnectHybrid singleton.
 */
package app.login.listener;

import android.view.View;

import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.data.source.preference.AppPreferences;
import app.legacy.observer.CoroutineUtils;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

public final class YahooLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public YahooLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Set before the request so the activity can tell that an authorization was started from
        // this screen.
        activity.authStarted = true;
        activity.showLoading(true);
        // Each value is a 10-character random string; both are stored through the preference
        // setters setStampsTheme and setCountry below, so they remain available after this handler
        // returns.
        String state = CoroutineUtils.randomString(10);
        String nonce = CoroutineUtils.randomString(10);
        String[] prompt = {""};
        String[] scopes = {"openid", "profile", "email"};

        kotlin.Lazy prefsLazy = VideoPrefs.preferences;
        ((AppPreferences) prefsLazy.getValue()).setStampsTheme(state);
        ((AppPreferences) prefsLazy.getValue()).setCountry(nonce);

        jp.co.yahoo.yconnect.YConnectHybrid authRequest = jp.co.yahoo.yconnect.YConnectHybrid.getInstance();
        String clientId = ServiceUrls.yahooClientId;
        String redirectUri = ServiceUrls.yahooRedirectUri;

        // init receives the same state and nonce that were just stored, along with the "touch"
        // display mode and the openid, profile and email scopes; requestAuthorization then starts
        // from the activity.
        authRequest.init(clientId, redirectUri, state, "touch", prompt, scopes, nonce);
        authRequest.requestAuthorization(activity);
    }
}
