package app.login.listener;

import android.content.Intent;
import android.net.Uri;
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
        // Set before leaving the app for the browser, so the activity can tell on return that an
        // auth round trip began.
        activity.authStarted = true;
        activity.showLoading(true);
        // State and nonce are stored in preferences because the browser redirect arrives later and
        // must be checked against them.
        String state = CoroutineUtils.randomString(10);
        String nonce = CoroutineUtils.randomString(10);
        // A single empty entry, so the prompt parameter is always sent, with an empty value.
        String[] prompt = {""};
        String[] scopes = {"openid", "profile", "email"};

        kotlin.Lazy prefsLazy = VideoPrefs.prefsLazy;
        ((AppPreferences) prefsLazy.getValue()).setStampsTheme(state);
        ((AppPreferences) prefsLazy.getValue()).setCountry(nonce);

        e.a.b.a.a authRequest = e.a.b.a.a.a();
        String clientId = ServiceUrls.yahooClientId;
        String redirectUri = ServiceUrls.yahooRedirectUri;

        e.a.b.a.b.c.c endpointRequest = new e.a.b.a.b.c.c("https://auth.login.yahoo.co.jp/yconnect/v1/authorization", clientId);
        authRequest.e_4 = endpointRequest;
        endpointRequest.d = redirectUri;

        endpointRequest.f = state;
        authRequest.a_4 = "touch";
        authRequest.b = CoroutineUtils.join(prompt);
        authRequest.c = CoroutineUtils.join(scopes);
        authRequest.d_3 = nonce;

        // From here the query is built from the fields set above; display, prompt, scope and nonce
        // are added before client_id and the rest.
        endpointRequest = authRequest.e_4;
        endpointRequest.e = "code id_token";
        endpointRequest.a("display", authRequest.a_4);
        authRequest.e_4.a("prompt", authRequest.b);
        // Scope and nonce are added only when non-null; prompt is always added.
        if (authRequest.c != null) {
            authRequest.e_4.a("scope", authRequest.c);
        }
        if (authRequest.d_3 != null) {
            authRequest.e_4.a("nonce", authRequest.d_3);
        }

        e.a.b.a.b.c.c endpoint = authRequest.e_4;
        Uri uri = Uri.parse(endpoint.b);
        endpoint.a.scheme(uri.getScheme());
        endpoint.a.authority(uri.getAuthority());
        endpoint.a.path(uri.getPath());
        endpoint.a.appendQueryParameter("client_id", endpoint.c);
        endpoint.a.appendQueryParameter("response_type", endpoint.e);
        endpoint.a.appendQueryParameter("state", endpoint.f);
        endpoint.a.appendQueryParameter("redirect_uri", endpoint.d);
        endpoint.a.build().toString();
        Uri authorizeUri = endpoint.a.build();

        // Opened with ACTION_VIEW and no result code, so the answer comes back through the
        // redirect URI rather than onActivityResult.
        Intent intent = new Intent(Intent.ACTION_VIEW, authorizeUri);
        activity.startActivity(intent);
    }
}
