/*
 * Profile editing screen for nickname, introduction, user key, icon and cover image. onCreate
 * takes the user from UserCache by the "extra_user_id" extra, or fetches it through
 * MyPagePresenter with UserFetchCallback. addProfileFragment saves the user's id and key to
 * AppPreferences and attaches ProfileSettingFragment. Image picker results arrive in
 * onActivityResult and set file paths or delete flags, which the save button later reads. Tapping
 * save validates the nickname, Base64-encodes any picked images and enqueues a request to the
 * mypage profile endpoint.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.data.source.preference.AppPreferences;
import app.legacy.observer.AppContext;
import app.strings.StringHelper;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.api.controller.MyPagePresenter;
import app.network.cache.UserCache;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.ui.channel.ProfileSettingFragment;
import app.legacy.ui.channel.ProfileUpdateCallback;
import app.legacy.ui.channel.UserFetchCallback;
import app.ui.widget.states.TouchBlockListener;
import app.account.DeviceUtils;
import app.account.ImageUtil;
import app.account.ViewUtil;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.common.ImagePickerActivity;

/** PROFILE画面 */
public class ProfileSettingActivity extends LegacyBaseActivity{
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }

    public long userId;
    public View rootView;
    public View loadingView;
    public TextView saveText;
    public ProfileSettingFragment profileFragment;
    public MyPagePresenter profileApi;
    public User user;
    /**
     * Set from image picker results in onActivityResult. On save they are decoded and, if decoding
     * succeeds, sent as Base64.
     */
    public String iconFilePath, coverFilePath;
    /**
     * Null means the matching "_del_flg" parameter is left out; onActivityResult sets 1 when the
     * picker returns OK without a file path.
     */
    public Integer iconDeleteFlag = null;
    public Integer coverDeleteFlag = null;

    /**
     * Returns silently for a null caller. Request code 151 is distinct from the 152 that
     * onActivityResult handles here.
     */
    public static void launchForUserResult(Activity from, long userId) {
        if (from == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(from, ProfileSettingActivity.class);
        intent.putExtra("extra_user_id", userId);
        from.startActivityForResult(intent, 151);
    }

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. Combined with
     * CLEAR_TASK, it clears the existing task before this screen opens.
     */
    public static void launchWithFocus(String focusField) {
        Intent intent = new Intent(AppContext.context, ProfileSettingActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("extra_focus", focusField);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppContext.context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setting);
        rootView = findViewById(R.id.activity_profile_setting);
        super.setSupportActionBar((Toolbar) findViewById(R.id.init_profile_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingView = findViewById(R.id.init_profile_loading);
        loadingView.setOnTouchListener(new TouchBlockListener());
        showLoading(false);

        profileApi = new MyPagePresenter(this);
        // 0 when the extra is missing, as with launchWithFocus, which sets no user id.
        this.userId = getIntent().getLongExtra("extra_user_id", 0L);
        user = UserCache.getInstance().getUser(userId);
        if (user == null) {
            showLoading(true);
            // Only the cached path adds the fragment here; the fetch path hands the result to
            // UserFetchCallback.
            profileApi.loadMyPage(new UserFetchCallback(this));
        } else {
            addProfileFragment();
        }
        // Reset on every creation, including recreation with saved state, so a flag marked before
        // recreation never blocks saving.
        ViewUtil.resetOnce("press_api");
    }

    @Override
    public User getUser2() {
        return user;
    }

    /**
     * Does nothing until user is set. Id and key are written to preferences only when non-empty,
     * so empty values never overwrite stored ones.
     */
    public final void addProfileFragment() {
        if (user == null) {
            return;
        }

        // IDを保存
        if (!TextUtils.isEmpty(user.getId())) {
            String id = user.getId();
            ((AppPreferences) VideoPrefs.appPreferences.getValue()).setUserId(id);
        }

        if (!TextUtils.isEmpty( user.getUserKey())) {
            String key = user.getUserKey();
            ((AppPreferences) VideoPrefs.appPreferences.getValue()).setUserKey(key);
        }

        // fragment追加
        profileFragment = findFragmentOfType(R.id.init_profile_container, ProfileSettingFragment.class);
        if (profileFragment == null) {
            // Example: opened through launchWithFocus (userId 0) by a user with no key, so
            // requestFocus is true. Opened with userId 42, it is false even when the key is empty.
            boolean requestFocus = (userId == 0 && TextUtils.isEmpty(user.getUserKey()));
            ProfileSettingFragment fragment = new ProfileSettingFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_request_focus_user_key", requestFocus);
            fragment.setArguments(bundle);
            profileFragment = fragment;
            replaceFragment(R.id.init_profile_container, fragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem menuItem = menu.findItem(R.id.save);
        menuItem.setActionView(R.layout.toolbar_item_menu);
        saveText = menuItem.getActionView().findViewById(R.id.item_menu_save_text);
        saveText.setText(R.string.save);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is set below from whether the name field has text, so an empty name at
                // menu creation leaves taps doing nothing.
                if (saveText.isSelected()) {
                    //收起键盘
                    DeviceUtils.hideKeyboard(ProfileSettingActivity.this);
                    // イベント二重発行防止フィルター
                    if (!ViewUtil.checkAndMarkOnce("press_api")) {
                        // Moves focus to the root view so no input field keeps it while saving.
                        rootView.requestFocus();
                        // 入力欄のエラーを解除
                        profileFragment.introduceField.errorMessage = null;
                        profileFragment.nameField.errorMessage = null;
                        if (profileFragment.idField != null) {
                            profileFragment.idField.errorMessage = null;
                        }
                        // Redraws the list so the cleared error messages disappear before new ones
                        // may be applied.
                        profileFragment.notifyAdapterChanged();

                        Bundle data = new Bundle();
                        data.putString("key_contents_text", profileFragment.introduceField.text);
                        data.putString("key_usr_name_text", profileFragment.nameField.text);
                        // Without an id field, userKey is null and "user_key" is left out of the
                        // request.
                        data.putString("key_id", profileFragment.idField != null ? profileFragment.idField.text : null);
                        String nickname = data.getString("key_usr_name_text");
                        String introduce = data.getString("key_contents_text");
                        String userKey = data.getString("key_id");

                        // An empty nickname resets the once-flag so the next tap can submit again,
                        // then shows error -1001 in the fragment.
                        if (TextUtils.isEmpty(nickname)) {
                            // フラグを解除して、エラーメッセージ表示
                            ViewUtil.resetOnce("press_api");
                            String errorMessage = AppContext.getString(R.string.message_error_unknown);
                            profileFragment.applyError(-1001, errorMessage);
                        } else {
                            String iconBase64 = null;
                            if (iconFilePath != null) {
                                // A path that fails to decode leaves the Base64 null, so that
                                // image is silently not sent.
                                Bitmap bitmap = BitmapFactory.decodeFile(iconFilePath);
                                if (bitmap != null) {
                                    iconBase64 = ImageUtil.encodeToBase64(bitmap);
                                }
                            }

                            String coverBase64 = null;
                            if (coverFilePath != null) {
                                Bitmap bitmap = BitmapFactory.decodeFile(coverFilePath);
                                if (bitmap != null) {
                                    coverBase64 = ImageUtil.encodeToBase64(bitmap);
                                }
                            }
                            showLoading(true);
                            ProfileUpdateCallback callback = new ProfileUpdateCallback(ProfileSettingActivity.this);
                            String url = ServiceUrls.baseUrl + "api/v3/mypage/profile";
                            // Only non-empty values are sent, except introduce, which is sent even
                            // as "" so an introduction can be cleared. Example: nickname "A",
                            // introduce "", no key or images gives {nickname=A, introduce=}.
                            String name = StringHelper.sanitize(nickname);
                            HashMap<String, String> params = new HashMap<>();
                            if (!TextUtils.isEmpty(name)) {
                                params.put("nickname", name);
                            }
                            if (introduce != null) {
                                params.put("introduce", introduce);
                            }
                            if (!TextUtils.isEmpty(userKey)) {
                                params.put("user_key", userKey);
                            }
                            if (!TextUtils.isEmpty(iconBase64)) {
                                params.put("icon_file", iconBase64);
                            }
                            if (iconDeleteFlag != null) {
                                params.put("icon_del_flg", Integer.toString(iconDeleteFlag.intValue()));
                            }
                            if (!TextUtils.isEmpty(coverBase64)) {
                                params.put("cover_file", coverBase64);
                            }
                            if (coverDeleteFlag != null) {
                                params.put("cover_del_flg", Integer.toString(coverDeleteFlag.intValue()));
                            }
                            // The loading overlay shown above stays up while ProfileUpdateCallback
                            // waits for the response.
                            profileApi.enqueue(profileApi.createRequest(2, url, params, callback));

                        }
                    }
                }
            }
        });
        // Set after the listener is attached; false when the fragment or its name field does not
        // exist yet.
        saveText.setSelected(profileFragment != null
                && profileFragment.nameField != null
                && !TextUtils.isEmpty(profileFragment.nameField.text));

        return true;
    }

    @Override
    public String getScreenName() {
        return "profile";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results under request code 152 are handled here; others go to the
        // superclass, and a null data intent is ignored.
        if (requestCode != 152) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (data != null) {
            // 結果反映
            switch (resultCode) {
                // -1 is Activity.RESULT_OK.
                case -1:
                    // Type 0 selects the icon. A missing "result_type" is treated as cover.
                    int type = data.getIntExtra("result_type", ImagePickerActivity.TYPE_COVER);
                    if (type == 0) {
                        iconFilePath = data.getStringExtra("result_file_path");
                        if (iconFilePath == null) {
                            iconDeleteFlag = 1;
                        }
                    } else if (type == ImagePickerActivity.TYPE_COVER) {
                        coverFilePath = data.getStringExtra("result_file_path");
                        if (coverFilePath == null) {
                            coverDeleteFlag = 1;
                        }
                    }
                    break;
                case -2:
                    String message = data.getStringExtra("result_error_message");
                    // Passes the picker's error message to onTitleChanged.
                    this.onTitleChanged(message);
                    break;
                default:
                    break;
            }
            // Fragmentに実際の処理を任せる
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.init_profile_container);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showLoading(boolean shown) {
        loadingView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Static twin of showLoading, taking the activity explicitly.
     */
    public static void setLoadingVisibility(ProfileSettingActivity activity, boolean shown){
        activity.loadingView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
