/*
 * Runs the email login screen, where a LoginEmailFragment holds the email and password fields and
 * the toolbar's completion text sends them to the login API. Login can start from that text, using
 * the typed values, or from onActivityResult, using a Credential picked from Smart Lock; both
 * paths go through loginWithCredential. A named lock, "press_api", is cleared in onCreate and in
 * both API callbacks, and login runs only while the lock is clear. On success the session goes to
 * VideoPrefs and the result is set to RESULT_OK. A login typed by hand may then be saved to Smart
 * Lock before the screen closes.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;

import app.strings.StringHelper;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.api.controller.ApiService;
import app.callback.AsyncCallback;
import app.legacy.navigation.LegacyBaseActivity;
import app.login.email.CredentialSaveCallback;
import app.login.email.LoginEmailFragment;
import e.a.a.a.b.a.binding.ConsumeTouchListener;
import app.account.ViewUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.RecxUserItem;

public class LoginEmailActivity extends LegacyBaseActivity {
    public static final int NONE = 0;

    public View loadingView;
    public LoginEmailFragment loginEmailFragment;
    /**
     * Sends HTTP requests. It is built in onCreate, so loginWithCredential must not run before
     * onCreate.
     */
    public ApiService presenter;

    public TextView saveText;

    @Override
    public void refreshState() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email);

        Toolbar toolbar = (Toolbar) findViewById(R.id.login_email_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingView = findViewById(R.id.login_email_loading);
        loadingView.setOnTouchListener(ConsumeTouchListener.INSTANCE);
        // Starts hidden and is shown only while a login request is running.
        showLoading(false);

        // Reuses a fragment restored after the activity is recreated, so a second fragment is not
        // stacked. A new fragment is added only when none is found in the container.
        loginEmailFragment = findFragmentOfType(R.id.login_email_container, LoginEmailFragment.class);
        if (loginEmailFragment == null) {
            loginEmailFragment = new LoginEmailFragment();
            replaceFragment(R.id.login_email_container, loginEmailFragment);
        }

        presenter = new ApiService(this);

        // 2重タッチ対策 ロック解除
        ViewUtil.resetOnce("press_api");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        MenuItem item = (MenuItem) menu.findItem(R.id.login);
        item.setActionView(R.layout.toolbar_item_menu);
        saveText = (TextView) item.getActionView().findViewById(R.id.item_menu_save_text);
        saveText.setText(R.string.completion);
        // The text is selected only if the form reports itself filled when the menu is created.
        // The click handler ignores taps while the text is unselected.
        if (loginEmailFragment.isFormFilled()) {
            saveText.setSelected(true);
        } else {
            saveText.setSelected(false);
        }
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveText.isSelected()) {
                    // null means the typed email and password are sent instead of a Smart Lock
                    // credential.
                    loginWithCredential(null);
                }
            }
        });
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Credential info;

        switch (requestCode) {
            // Request 66 clears the fragment's resolving flag, hides loading and leaves the
            // screen, whatever resultCode is.
            case 66:
                loginEmailFragment.isResolving = false;
                showLoading(false);
                onBackPressed();
                break;
            case 67:

                // Any other result, such as a cancelled picker, only hides loading and leaves the
                // form as it was.
                if (resultCode == Activity.RESULT_OK) {
                    // Credential Picker 画面で選択されたアカウントを取得
                    info = data.getParcelableExtra(Credential.EXTRA_KEY);
                    loginWithCredential(info);
                } else {
                    showLoading(false);
                }
                // Cleared in both branches, whatever the picker returned.
                loginEmailFragment.isResolving = false;
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loginボタン押下(Smart_Lock対応)
     */
    public void loginWithCredential(final Credential credential) {

        // 2重タッチ対策 未ロック時のみ処理を実行
        if (!ViewUtil.checkAndMarkOnce("press_api")) {

            // The typed values pass through this Bundle and are read back unchanged in the else
            // branch below.
            Bundle bundle = new Bundle();
            bundle.putString("key_email_text", loginEmailFragment.emailItem.text);
            bundle.putString("key_password_text", loginEmailFragment.passwordItem.text);

            final String email;
            final String password;

            // A picked credential overrides the form: its id and password are copied into the
            // fields, so the form shows what is being sent.
            if (credential != null) {
                email = credential.getId();
                password = credential.getPassword();
                loginEmailFragment.emailItem.text = email;
                loginEmailFragment.passwordItem.text = password;
                loginEmailFragment.dismissLoading();
            } else {
                email = bundle.getString("key_email_text");
                password = bundle.getString("key_password_text");
            }

            showLoading(true);

            // The callback is given an empty RecxUserItem array, and onSuccess casts the response
            // to RecxUserItem.
            AsyncCallback callback = new AsyncCallback(new RecxUserItem[]{}) {

                @Override
                public void onSuccess(Object response) {
                    RecxUserItem recxUserItem = (RecxUserItem) response;

                    // 2重タッチ対策 ロック解除
                    ViewUtil.resetOnce("press_api");

                    // Stores the five session values from the response. Nothing here checks them
                    // for null.
                    VideoPrefs.saveLoginSession(
                            recxUserItem.getRecxuserId(),
                            recxUserItem.getTerminalId(),
                            recxUserItem.getUserToken(),
                            recxUserItem.getUserKey(),
                            recxUserItem.getAccessToken());

                    // Set before either branch, so the caller sees RESULT_OK however this screen
                    // then closes.
                    setResult(Activity.RESULT_OK);

                    // Only a login typed by hand, and only while isLoggedInFlag() is false, is
                    // offered to Smart Lock, and CredentialSaveCallback receives the fragment. A
                    // login from a picked credential, or one made while the flag is set, hides
                    // loading and closes the screen at once.
                    if (credential == null && !VideoPrefs.isLoggedInFlag()) {
                        // Credntialがない場合は、Smart Lock に登録
                        Credential newCredential = new Credential.Builder(email).setPassword(password).build();
                        LoginEmailFragment fragment = loginEmailFragment;
                        GoogleApiClient googleApiClient = fragment.googleApiClient;
                        if (googleApiClient != null) {
                            try {
                                Auth.CredentialsApi.save(googleApiClient, newCredential)
                                        .setResultCallback(new CredentialSaveCallback(fragment));
                            } catch (Exception e) {
                                ComponentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.onBackPressed();
                                }
                            }
                        }
                    } else {
                        loadingView.setVisibility(View.GONE);
                        onBackPressed();
                    }
                }

                @Override
                public void onError(final FenronorErrorException error) {
                    // Hides loading and clears the lock, so the user can correct the form and
                    // submit again.
                    loadingView.setVisibility(View.GONE);

                    // 2重タッチ対策 ロック解除
                    ViewUtil.resetOnce("press_api");

                    showError(error);

                }
            };

            String url = ServiceUrls.apiBaseUrl + "api/v3/user/login";
            HashMap<String, String> params = new HashMap<>();
            // The email is normalized and then URL-encoded as UTF-8. If that charset is
            // unsupported, the catch keeps the unencoded value. The password is added as is.
            String mail = StringHelper.normalize(email);
            try {
                params.put("mail", URLEncoder.encode(mail, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                params.put("mail", mail);
            }
            params.put("password", password);
            String deviceToken = VideoPrefs.getDeviceToken();
            // device_token is sent only when a non-empty token is stored.
            if (!TextUtils.isEmpty(deviceToken)) {
                params.put("device_token", deviceToken);
            }
            // createRequest gets type 2 with the form params. The callback above receives the
            // parsed user or a FenronorErrorException.
            presenter.enqueue(presenter.createRequest(2, url, params, callback));
        }
    }

    /**
     * LoadingView 表示/非表示
     */
    public final void showLoading(boolean isLoading) {
        // The callbacks above set GONE on loadingView directly, which has the same effect as
        // showLoading(false).
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Get ScreenName
     */
    @Override
    public String getScreenName() {
        return "login_email";
    }
}
