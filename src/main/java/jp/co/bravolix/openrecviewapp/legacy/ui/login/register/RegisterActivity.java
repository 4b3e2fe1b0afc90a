/*
 * Runs account registration, where an AccountEditFragment holds the id, email, user name, password
 * and confirmation fields. The toolbar's completion text validates these fields and starts
 * sign-up. An image chosen in another screen comes back through onActivityResult as a file path,
 * and it is decoded and Base64-encoded only when the form is submitted. When validation passes, a
 * SignUpCallback is built with all the values, and a channel request for the entered id is queued.
 * If the id is empty, the callback's onError is called directly instead.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.alert.AlertCallbacks;
import app.core.main.lib.legacy.ResourceUtil;
import app.endpoints.ServiceUrls;
import app.api.controller.ApiService;
import app.legacy.navigation.LegacyBaseActivity;
import app.account.edit.AccountEditFragment;
import app.account.edit.SignUpCallback;
import e.a.a.a.b.a.binding.ConsumeTouchListener;
import app.account.DebugLog;
import app.account.ImageUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChannelItem;

public class RegisterActivity extends LegacyBaseActivity {

    /**
     * Root layout. The submit handler asks it for focus.
     */
    public View containerView;
    public static final int NONE = 0;
    public View loadingView;
    public ApiService presenter;
    public AccountEditFragment registerFragment;
    public TextView saveText;
    /**
     * Path of the chosen image, set in onActivityResult. It stays null until an image is picked,
     * and while it is null no image is sent.
     */
    public String imagePath;


    @Override
    public void refreshState() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        containerView = findViewById(R.id.activity_register);
        loadingView = findViewById(R.id.register_loading);
        loadingView.setOnTouchListener(ConsumeTouchListener.INSTANCE);
        showLoading(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.register_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        presenter = new ApiService(this);

        // Reuses a fragment restored after the activity is recreated, and adds a new one only when
        // none is found.
        registerFragment = findFragmentOfType(R.id.register_container, AccountEditFragment.class);
        if (registerFragment == null) {
            registerFragment = new AccountEditFragment();
            replaceFragment(R.id.register_container, registerFragment);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_register, menu);
        MenuItem item = (MenuItem) menu.findItem(R.id.register);
        item.setActionView(R.layout.toolbar_item_menu);
        saveText = (TextView) item.getActionView().findViewById(R.id.item_menu_save_text);
        saveText.setText(R.string.completion);
        // The text is selected only if the form is valid when the menu is created. Taps are
        // ignored while it is unselected.
        if (registerFragment.isFormValid()) {
            saveText.setSelected(true);
        } else {
            saveText.setSelected(false);
        }
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveText.isSelected()) {

                    // エラー表示をクリアする。
                    registerFragment.idItem.errorMessage = null;
                    registerFragment.emailItem.errorMessage = null;
                    registerFragment.userNameItem.errorMessage = null;
                    registerFragment.passwordItem.errorMessage = null;
                    registerFragment.passwordConfirmItem.errorMessage = null;
                    // Old field errors and the fragment's loading state are reset before
                    // validation, so messages from a previous submit don't remain.
                    registerFragment.dismissLoading();
                    // 対抗にフォーカス移す。
                    containerView.requestFocus();

                    // The field texts pass through this Bundle and are read back unchanged just
                    // below.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_id", registerFragment.idItem.text);
                    bundle.putString("key_email_text", registerFragment.emailItem.text);
                    bundle.putString("key_usr_name_text", registerFragment.userNameItem.text);
                    bundle.putString("key_password_text", registerFragment.passwordItem.text);
                    bundle.putString("key_password_confirm_text", registerFragment.passwordConfirmItem.text);
                    String emailText = bundle.getString("key_email_text");
                    String userNameText = bundle.getString("key_usr_name_text");
                    String passwordText = bundle.getString("key_password_text");
                    String passwordConfilmText = bundle.getString("key_password_confirm_text");
                    String channelId = bundle.getString("key_id");

                    String encodedImage = null;
                    // A file that BitmapFactory can't decode returns null and is treated like no
                    // image, so encodedImage stays null.
                    if (imagePath != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        if (bitmap != null) {
                            encodedImage = ImageUtil.encodeToBase64(bitmap);
                        }
                    }

                    // Email, user name, password and confirmation must all be non-empty. The id is
                    // checked later, only after the passwords match.
                    if (TextUtils.isEmpty(emailText) ||
                        TextUtils.isEmpty(userNameText) ||
                        TextUtils.isEmpty(passwordText) ||
                        TextUtils.isEmpty(passwordConfilmText)) {
                        // On an empty field, the fragment's alert callbacks, if present, get the
                        // message_error_password_confirm string as a title, and the fragment
                        // finishes loading. No request is made.
                        AlertCallbacks alertCallbacks = registerFragment.getAlertCallbacks();
                        if (alertCallbacks != null) {
                            alertCallbacks.onTitleChanged(registerFragment.getString(R.string.message_error_password_confirm));
                        }
                        registerFragment.finishLoading();
                    } else if (!passwordText.equals(passwordConfilmText)) { //パスワードとパスワード(確認)は異なる
                        // On a password mismatch, -1004 is passed together with the confirmation
                        // error message, and no request is made.
                        registerFragment.applyFieldValue(-1004,
                                                         ResourceUtil.getString(R.string.message_error_password_confirm));
                    } else {

                        showLoading(true);
                        // Receives the activity and every entered value, including encodedImage,
                        // which may be null, along with an empty ChannelItem array.
                        SignUpCallback callback = new SignUpCallback(RegisterActivity.this,
                                                                     new ChannelItem[]{},
                                                                     emailText,
                                                                     userNameText,
                                                                     passwordText,
                                                                     encodedImage,
                                                                     channelId);
                        // With an empty id no network call is made. The callback's onError gets a
                        // bare FenronorErrorException, so this failure goes through the callback's
                        // own error handling.
                        if (TextUtils.isEmpty(channelId)) {
                            DebugLog.debug("API", "getChannel id null");
                            callback.onError(new FenronorErrorException());
                        } else {
                            // Requests the channel for channelId under ServiceUrls.baseUrl, using
                            // request type 1. channelId is appended to the path as typed.
                            presenter.enqueue(presenter.createRequest(1,
                                    Uri.parse(ServiceUrls.baseUrl + "external/api/v5/channels/" + channelId)
                                            .buildUpon().build().toString(),
                                    callback));
                        }
                    }
                }
            }
        });
        return true;
    }

    /**
     * LoadingView 表示/非表示
     */
    public final void showLoading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 72 carries the image result. A null Intent is ignored entirely, including
            // the forward to the fragment.
            case 72:
                if (data != null) {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // Stores the path used at the next submit. A later pick replaces it.
                            imagePath = data.getStringExtra("result_file_path");
                            break;
                        // -2 carries an error message, which the fragment shows. imagePath keeps
                        // its previous value.
                        case -2:
                            String errorMessage = data.getStringExtra("result_error_message");
                            registerFragment.showErrorMessage(errorMessage);
                            break;
                        default:
                            //do nothing;
                    }
                    // The fragment in the container also receives the result, after imagePath is
                    // updated, whatever resultCode was.
                    getSupportFragmentManager().findFragmentById(R.id.register_container).onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Get ScreenName
     */
    @Override
    public String getScreenName() {
        return "register";
    }
}
