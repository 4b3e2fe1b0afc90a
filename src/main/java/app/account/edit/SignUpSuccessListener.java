/*
 * Turns a passed reCAPTCHA check into the app sign-up request, using the form values handed over
 * by SignUpCallback. It reads the token from the verification result. A non-empty token leads to a
 * post of the encoded mail, nickname, password and optional fields to the signup endpoint through
 * the activity's ApiClient, with RegisterCallback handling the reply. An empty token shows the
 * unknown-error message and sends nothing.
 */
package app.account.edit;

import android.text.TextUtils;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;

import app.legacy.observer.CoroutineUtils;
import app.api.controller.ApiClient;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.register.RegisterActivity;

public final class SignUpSuccessListener implements OnSuccessListener {
    public final RegisterActivity activity;
    public final String mail;
    public final String nickname;
    public final String password;
    public final String iconFile;
    public final String userKey;

    @Override
    public final void onSuccess(Object result) {
        RegisterActivity registerActivity = this.activity;
        String mail = this.mail;
        String nickname = this.nickname;
        String password = this.password;
        String iconFile = this.iconFile;
        String userKey = this.userKey;

        Objects.requireNonNull(registerActivity);
        String token = ((SafetyNetApi.RecaptchaTokenResponse) result).getTokenResult();
        if (!token.isEmpty()) {
            // Loading stays visible until RegisterCallback hides it on either outcome.
            registerActivity.showLoading(true);
            ApiClient apiClient = registerActivity.presenter;
            RegisterCallback callback = new RegisterCallback(registerActivity);

            Objects.requireNonNull(apiClient);

            String url = ServiceUrls.baseUrl + "api/v3/user/signup/app";
            String encodedMail = CoroutineUtils.encodeValue(mail);
            String encodedUserKey = CoroutineUtils.encodeValue(userKey);
            String encodedNickname = CoroutineUtils.encodeText(nickname);

            HashMap<String, String> params = new HashMap<>();
            try {
                // Mail is encoded twice, first by encodeValue and then URL-encoded as UTF-8. The
                // catch keeps only the single-encoded value, and since every Java platform must
                // support UTF-8 it is not expected to run.
                String urlEncodedMail = URLEncoder.encode(encodedMail, "UTF-8");
                params.put("mail", urlEncodedMail);
            } catch (UnsupportedEncodingException e) {
                params.put("mail", encodedMail);
            }
            // Nickname goes through encodeText only, and the password is sent as typed.
            params.put("nickname", encodedNickname);
            params.put("password", password);
            String deviceToken = VideoPrefs.getUserToken();
            // Optional fields are added only when non-empty, so the server gets no blank keys; the
            // token check always passes here because an empty token took the else branch.
            if (!TextUtils.isEmpty(deviceToken)) {
                params.put("device_token", deviceToken);
            }
            if (!TextUtils.isEmpty(token)) {
                params.put("recaptcha_token", token);
            }
            if (!TextUtils.isEmpty(iconFile)) {
                params.put("icon_file", iconFile);
            }
            if (!TextUtils.isEmpty(encodedUserKey)) {
                params.put("user_key", encodedUserKey);
            }
            apiClient.enqueue(apiClient.createRequest(2, url, params, callback));
        } else {
            registerActivity.showErrorMessage(registerActivity.getString(R.string.message_error_unknown));
        }
    }

    public SignUpSuccessListener(RegisterActivity registerActivity, String mail, String nickname, String password, String iconFile, String userKey) {
        this.activity = registerActivity;
        this.mail = mail;
        this.nickname = nickname;
        this.password = password;
        this.iconFile = iconFile;
        this.userKey = userKey;
    }
}
