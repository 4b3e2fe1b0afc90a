/*
 * Builds the email login form as a recycler list and offers saved credentials through the
 * Credentials API. The list holds a padding row, email and password inputs and an HTML footer,
 * each mapped to a holder by its ItemType ordinal, and every edit updates the host's login button
 * from isFormFilled. For logged-out users a GoogleApiClient is built, and its connection triggers
 * a credential request whose callbacks report back through isRequesting, setLoadingVisible and
 * resolveResult. Typed text and both flags survive recreation through the saved-state bundle.
 */
package app.login.email;

import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import app.legacy.observer.AppContext;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.EditTextHolder;
import app.chat.viewholder.EditTextHolder.EditTextItem;
import app.chat.viewholder.FooterHtmlTextHolder;
import app.chat.viewholder.FooterHtmlTextHolder.FooterHtmlTextItem;
import app.chat.viewholder.PaddingRowHolder;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.email.LoginEmailActivity;

/**
 * メールアドレスでログイン画面
 */
public class LoginEmailFragment extends BaseRecyclerFragment
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "LoginEmailFragment";

    /**
     * Bundle keys shared by onSaveInstanceState and the restore in onCreate; renaming one side
     * alone loses that value after recreation.
     */
    private static final String KEY_EMAIL_TEXT = "key_email_text";
    private static final String KEY_PASSWORD_TEXT = "key_password_text";
    private static final String KEY_IS_RESOLVING = "key_is_resolving";
    private static final String KEY_IS_REQUESTING = "key_is_requesting";

    /**
     * Client ID for enableAutoManage; the library allows only one auto-managed client per ID in an
     * activity.
     */
    private static final int DEFAULT_INDEX = 0;

    public static final int NONE = 0;

    /**
     * Created in onCreate and re-added to the adapter by dismissLoading; the input items hold the
     * text that is saved and restored.
     */
    public EditTextHolder.EditTextItem emailItem;
    public EditTextHolder.EditTextItem passwordItem;
    public FooterHtmlTextHolder.FooterHtmlTextItem footerItem;

    public GoogleApiClient googleApiClient; // NOTE: スマートロック用
    /**
     * Set by resolveResult once a resolution screen has launched; while true, further resolution
     * calls return early.
     */
    public boolean isResolving; // NOTE: スマートロック用
    /**
     * True from the credential request in onConnected until CredentialRequestCallback receives its
     * result.
     */
    public boolean isRequesting; // NOTE: スマートロック用

    /**
     * Ordinals double as adapter view types, and both holder methods look them up with
     * values()[viewType], so reordering constants changes which holder a row gets.
     */
    public enum ItemType {
        PADDING,
        EDIT_TEXT,
        FOOTER_HTML_TEXT,
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emailItem = EditTextItem.createEmailInput(ItemType.EDIT_TEXT.ordinal(), 0, R.drawable.icon_form_mailadress_01, R.string.input_mail_address);
        passwordItem = EditTextItem.createPasswordInput(ItemType.EDIT_TEXT.ordinal(), 1, R.drawable.icon_form_password_01, R.string.password);

        String forgetPasswordString = AppContext.getString(R.string.text_forget_password);
        String forgetPasswordHereString = AppContext.getString(R.string.text_forget_password_here);
        // The link's href is the token password_search, not a web address.
        String text = forgetPasswordString
                + "<font color=\"#607FAB\"><a href=\"password_search\">"
                + forgetPasswordHereString
                + "</a></font>";
        footerItem = new FooterHtmlTextItem(ItemType.FOOTER_HTML_TEXT.ordinal(), text);

        // After recreation the typed text and both flags come back, so a resolution already in
        // progress is not started again.
        if (savedInstanceState != null) {
            emailItem.text = savedInstanceState.getString(KEY_EMAIL_TEXT);
            passwordItem.text = savedInstanceState.getString(KEY_PASSWORD_TEXT);
            isResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING);
            isRequesting = savedInstanceState.getBoolean(KEY_IS_REQUESTING);
        }
        
        // googleApiClient stays null for logged-in users, so onConnected then does nothing;
        // enableAutoManage ties connecting and disconnecting to the activity's lifecycle.
        if (!VideoPrefs.isLoggedInFlag()) {
            googleApiClient = new GoogleApiClient.Builder(AppContext.context)
                    // NOTE: 引数はスマートロックのコールバック
                    .addConnectionCallbacks(this)
                    .enableAutoManage(getActivity(), DEFAULT_INDEX, this)
                    // NOTE: AuthのAPIを追加
                    .addApi(Auth.CREDENTIALS_API)
                    .build();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the list as soon as the view exists, since rows are added only by dismissLoading.
        dismissLoading();

        return v;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();

        // Clearing first keeps repeated calls from duplicating rows; positions are fixed as
        // padding 0, email 1, password 2, footer 3.
        adapter.items.clear();
        adapter.items.add(new PaddingRowHolder.PaddingRow(0));
        adapter.items.add(emailItem);
        adapter.items.add(passwordItem);
        adapter.items.add(footerItem);
        notifyAdapterChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_EMAIL_TEXT, emailItem.text);
        outState.putString(KEY_PASSWORD_TEXT, passwordItem.text);
        outState.putBoolean(KEY_IS_RESOLVING, isResolving);
        outState.putBoolean(KEY_IS_REQUESTING, isRequesting);
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        // viewType must be an ItemType ordinal; any other value throws
        // ArrayIndexOutOfBoundsException before the switch.
        switch (ItemType.values()[item.viewType]) {
            case PADDING:
                break;
            case EDIT_TEXT:
                EditTextItem editTextItem = (EditTextItem) item;
                ((EditTextHolder) holder).bind(editTextItem);
                break;
            case FOOTER_HTML_TEXT:
                FooterHtmlTextItem footerItem = (FooterHtmlTextItem) item;
                ((FooterHtmlTextHolder) holder).bind(this, footerItem.html);
                break;
        }
    }

    // テキストが編集された際のリスナ
    public EditTextHolder.OnTextEditedListener textChangeListener = new EditTextHolder.OnTextEditedListener() {
        @Override
        public void onTextEdited(EditText v, EditTextItem item, Editable editable) {
            final int none = LoginEmailActivity.NONE;
            final FragmentActivity activity = getActivity();
            // Only a LoginEmailActivity host has the saveText button. It is selected exactly when
            // both fields hold text, so an email with an empty password leaves it unselected.
            if (activity != null && activity instanceof LoginEmailActivity) {
                LoginEmailActivity loginEmailActivity = (LoginEmailActivity) activity;
                TextView loginButton = loginEmailActivity.saveText;
                if (loginButton != null) {
                    loginButton.setSelected(loginEmailActivity.loginEmailFragment.isFormFilled());
                }
            }
        }
    };

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (ItemType.values()[viewType]) {
            case PADDING:
                PaddingRowHolder holder = new PaddingRowHolder(parent);
                holder.setVerticalMargins(30f, 0f);
                return holder;
            case EDIT_TEXT:
                EditTextHolder editTextHolder = new EditTextHolder(parent);
                // Both input holders share this one listener, so an edit in either field rechecks
                // the form.
                editTextHolder.listener = textChangeListener;
                return editTextHolder;
            case FOOTER_HTML_TEXT:
                return new FooterHtmlTextHolder(parent);
        }
        // Reached only if ItemType gains a constant with no case here.
        return null;
    }

    public boolean isFormFilled() {
        // emailItem is null before onCreate runs, so the form counts as empty then.
        if (emailItem == null) {
            return false;
        }

        return !TextUtils.isEmpty(emailItem.text)
                && !TextUtils.isEmpty(passwordItem.text);
    }

    /**
     * Google APIに接続された場合に呼ばれる
     * @param bundle Bundle
     */
    @Override
    public void onConnected(Bundle bundle) {
        DebugLog.trace(TAG, "onConnected");
        // NOTE: If we are here, Google Play services is available
        if (googleApiClient != null) {
            // Stops a stored credential from signing in automatically; saved entries are still
            // requested below so one can be chosen.
            Auth.CredentialsApi.disableAutoSignIn(googleApiClient);
            // We are connected to Google Play services.
            // The Credentials API is now available.

            if (googleApiClient != null) {
                // CredentialRequestCallback clears isRequesting and hides loading, except when a
                // picker must be shown first.
                setLoadingVisible(true);
                isRequesting = true;
                // Request all of the user's saved username and password credentials.
                CredentialRequest credentialRequest = new CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .build();

                PendingResult<CredentialRequestResult> result =
                        Auth.CredentialsApi.request(googleApiClient, credentialRequest);
                result.setResultCallback(new CredentialRequestCallback(LoginEmailFragment.this));
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension and connection failure are only logged, which leaves the form usable for
        // manual login.
        DebugLog.trace(TAG, "onConnectionSuspended: " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        DebugLog.trace(TAG, "onConnectionFailed: " + connectionResult);
    }

    /**
     * 受け取った結果のモーダルを表示
     */
    public static void resolveResult(LoginEmailFragment fragment, Status result,
                                     int requestCode) {
        Log.v(TAG, "resolveResult status: " + result + ", requestCode: " + requestCode);
        // Only one resolution screen at a time; a second call while one is open does nothing.
        if (fragment.isResolving) {
            Log.w(TAG, "resolveResult: already resolving.");
            return;
        }
        // Statuses without a resolution are ignored here.
        if (result.hasResolution()) {
            Log.d(TAG, "STATUS: RESOLVING");
            try {
                result.startResolutionForResult(fragment.getActivity(), requestCode);
                // Set only after the screen actually launched, so a SendIntentException leaves it
                // false and a later call may try again.
                fragment.isResolving = true;
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "STATUS: Failed to send resolution.", e);
            }
        }
    }

    public final void setLoadingVisible(boolean loading) {
        final int none = LoginEmailActivity.NONE;
        final FragmentActivity activity = getActivity();
        // Does nothing when detached or hosted by another activity type; GONE also removes the
        // loading view from layout.
        if (activity != null && activity instanceof LoginEmailActivity) {
            ((LoginEmailActivity) activity).loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

}
