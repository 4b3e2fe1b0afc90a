// Stands in for the YConnect SDK (Yahoo! JAPAN sign-in, a vendor download, not a Maven artifact): the hybrid-flow client. It opens the
// provider's authorization page, but signs nobody in: the token exchange always fails.
package jp.co.yahoo.yconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import jp.co.yahoo.yconnect.core.api.ApiClientException;
import jp.co.yahoo.yconnect.core.oauth2.TokenException;
import jp.co.yahoo.yconnect.core.oidc.CheckIdException;
import jp.co.yahoo.yconnect.core.oidc.UserInfoObject;

public final class YConnectHybrid {
    private static final String AUTHORIZATION_ENDPOINT = "https://auth.login.yahoo.co.jp/yconnect/v1/authorization";
    private static final YConnectHybrid INSTANCE = new YConnectHybrid();

    private String clientId;
    private String redirectUri;
    private String state;
    private String display;
    private String prompt;
    private String scope;
    private String nonce;
    private String authorizationCode;
    private String accessToken;
    private String idToken;
    private UserInfoObject userInfoObject;

    private YConnectHybrid() {
    }

    public static YConnectHybrid getInstance() {
        return INSTANCE;
    }

    public void init(String clientId, String redirectUri, String state, String display, String[] prompt,
                     String[] scope, String nonce) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.state = state;
        this.display = display;
        this.prompt = TextUtils.join(" ", prompt);
        this.scope = scope != null ? TextUtils.join(" ", scope) : null;
        this.nonce = nonce;
    }

    /** Opens the authorization page; the answer comes back through the redirect URI. */
    public void requestAuthorization(Activity activity) {
        Uri.Builder builder = Uri.parse(AUTHORIZATION_ENDPOINT).buildUpon();
        builder.appendQueryParameter("display", display);
        builder.appendQueryParameter("prompt", prompt);
        if (scope != null) {
            builder.appendQueryParameter("scope", scope);
        }
        if (nonce != null) {
            builder.appendQueryParameter("nonce", nonce);
        }
        builder.appendQueryParameter("client_id", clientId);
        builder.appendQueryParameter("response_type", "code id_token");
        builder.appendQueryParameter("state", state);
        builder.appendQueryParameter("redirect_uri", redirectUri);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    public void parseAuthorizationResponse(Uri uri, String redirectUri, String state) throws ApiClientException {
        if (uri == null || !state.equals(uri.getQueryParameter("state"))) {
            throw new ApiClientException("invalid_state", "the response does not match the request");
        }
        authorizationCode = uri.getQueryParameter("code");
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /** The token exchange: no provider is reached, so it always fails and nobody is signed in. */
    public void fetchToken(String authorizationCode, String redirectUri, String clientSecret) throws TokenException {
        throw new TokenException("unavailable", "Yahoo! JAPAN sign-in is not available");
    }

    /**
     * Nothing here assigns accessToken or idToken, so both getters always return null.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * Always throws, so no ID token is ever checked against the nonce, unlike the SDK's version.
     */
    public void verifyIdToken(String idToken, String nonce, String clientSecret) throws CheckIdException {
        throw new CheckIdException("unavailable", "Yahoo! JAPAN sign-in is not available");
    }

    /**
     * Always throws and userInfoObject is never assigned, so getUserInfoObject always returns
     * null; the SDK fetches the profile from the provider.
     */
    public void requestUserInfo(String accessToken) throws ApiClientException {
        throw new ApiClientException("unavailable", "Yahoo! JAPAN sign-in is not available");
    }

    public UserInfoObject getUserInfoObject() {
        return userInfoObject;
    }
}
