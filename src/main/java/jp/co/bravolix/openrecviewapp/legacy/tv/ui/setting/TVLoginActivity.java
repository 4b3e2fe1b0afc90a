/*
 * Hosts a guided-step form with email and password fields and a login button. Login posts the two
 * fields to the login endpoint, stores the returned ids and tokens through VideoPrefs, and closes
 * the screen with RESULT_OK for the caller that opened it through start. The requesting flag keeps
 * at most one post in flight. Errors are shown as a toast while the form stays open.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.RecxUserItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

/**
 * TV login with the account's e-mail and password; on success the session is saved and the
 * screen returns RESULT_OK (request code 221).
 */
public class TVLoginActivity extends BaseTvActivity {

    public static void start(Activity activity) {
        // Started for a result, so the caller learns of a successful login through REQUEST_LOGIN.
        activity.startActivityForResult(new Intent(activity, TVLoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second form.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new LoginFragment(), android.R.id.content);
        }
    }

    @Override
    public String getScreenName() {
        return "tv_login";
    }

    public static final class LoginFragment extends GuidedStepSupportFragment {
        public static final long ACTION_EMAIL = 1L;
        public static final long ACTION_PASSWORD = 2L;
        public static final long ACTION_LOGIN = 3L;

        /**
         * True from the post until either callback runs; login does nothing while it is set.
         */
        public boolean requesting;

        @NonNull
        @Override
        public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
            return new GuidanceStylist.Guidance(getString(R.string.tv_login), null, null, null);
        }

        @Override
        public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
            // The email field edits its title in place with the e-mail input type; editTitle
            // starts empty, so login sees no text until the user types.
            actions.add(new GuidedAction.Builder(getContext()).id(ACTION_EMAIL)
                    .title(getString(R.string.email)).editTitle("").descriptionEditable(false)
                    .editable(true).editInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    .build());
            // The password field uses the password input type, so its text is masked.
            actions.add(new GuidedAction.Builder(getContext()).id(ACTION_PASSWORD)
                    .title(getString(R.string.password)).editTitle("")
                    .editable(true).editInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .build());
            actions.add(new GuidedAction.Builder(getContext()).id(ACTION_LOGIN)
                    .title(getString(R.string.login)).build());
        }

        @Override
        public void onGuidedActionClicked(GuidedAction action) {
            // Only the login button acts; the two fields are read when it is pressed.
            if (action.getId() == ACTION_LOGIN) {
                login();
            }
        }

        public final void login() {
            GuidedAction emailAction = findActionById(ACTION_EMAIL);
            GuidedAction passwordAction = findActionById(ACTION_PASSWORD);
            // The email is trimmed but the password is taken as typed, so leading or trailing
            // spaces stay part of it; a missing action or text gives "".
            String email = emailAction != null && emailAction.getEditTitle() != null ? emailAction.getEditTitle().toString().trim() : "";
            String password = passwordAction != null && passwordAction.getEditTitle() != null ? passwordAction.getEditTitle().toString() : "";
            // Empty fields or a running request end the call without any message.
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || requesting) {
                return;
            }
            requesting = true;
            Map<String, String> params = new HashMap<>();
            params.put("mail", email);
            params.put("password", password);
            // The activity is captured now, so the callbacks don't depend on the fragment still
            // being attached when they run.
            final Activity activity = getActivity();
            ApiClient api = new ApiClient(activity);
            api.enqueue(api.createRequest(ApiClient.POST, ServiceUrls.apiBaseUrl + "api/v3/user/login", params,
                    RecxUserItem.class, new ApiCallback<RecxUserItem>(new RecxUserItem[0]) {
                        @Override
                        public void onResponse(RecxUserItem user) {
                            // Cleared first, so that a dropped or null response still lets the
                            // user try again.
                            requesting = false;
                            if (activity == null || activity.isFinishing() || user == null) {
                                return;
                            }
                            VideoPrefs.saveLoginSession(user.getRecxuserId(), user.getTerminalId(),
                                    user.getUserToken(), user.getUserKey(), user.getAccessToken());
                            // The session is stored before the screen closes, so it is in place by
                            // the time the result is delivered.
                            activity.setResult(RESULT_OK);
                            activity.finish();
                        }

                        @Override
                        public void onError(ApiError error) {
                            // The form stays open with its input, so the user can correct it and
                            // press login again.
                            requesting = false;
                            if (activity != null && !activity.isFinishing()) {
                                Toast.makeText(activity, error.getDisplayMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }));
        }
    }
}
