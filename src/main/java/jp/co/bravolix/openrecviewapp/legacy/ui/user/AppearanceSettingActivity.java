/*
 * Hosts the screen where a user edits how they appear in chat: their chat colour and whether their
 * premium status is shown. onCreate sets up the toolbar and loading overlay, then attaches
 * AppearanceSettingFragment, either at once when UserCache holds a current user or after
 * MyPagePresenter loads the user's page. The toolbar's completion button is enabled through its
 * selected state, which mirrors the fragment's userChanged flag. Tapping it sends the fragment's
 * colour and premium values to the chat setting repository, guarded by the "press_api" once-flag,
 * and shows the loading overlay while the request runs.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bridge.ResultListener;
import app.api.controller.ApiService;
import app.api.controller.MyPagePresenter;
import app.network.cache.UserCache;
import app.callback.AsyncCallback;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.ui.channel.AppearanceSaveCallback;
import app.legacy.ui.channel.AppearanceSettingFragment;
import app.ui.widget.states.TouchBlockListener;
import app.account.ViewUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class AppearanceSettingActivity extends LegacyBaseActivity {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Read from the "movie_id" intent extra (0 when absent) and passed unchanged to the fragment
     * under the same key.
     */
    public long movieId;
    public AppearanceSettingFragment appearanceFragment;
    public TextView saveText;

    // ローディング
    public View loadingView;
    /**
     * Static twin of showLoading, used from the anonymous AsyncCallback to reach this activity's
     * overlay.
     */
    public static void setLoadingVisibility(AppearanceSettingActivity activity, boolean shown){
        activity.loadingView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the fragment's userChanged flag onto the completion button's selected state. Does
     * nothing when the fragment's host is not this activity, or when the options menu has not been
     * inflated yet and saveText is still null.
     */
    public static void updateSaveState(Fragment fragment) {
        FragmentActivity parent = fragment.getActivity();
        if (parent != null && parent instanceof AppearanceSettingActivity) {
            final AppearanceSettingActivity activity = (AppearanceSettingActivity) parent;
            if (activity.saveText != null) {
                activity.saveText.setSelected(activity.appearanceFragment.userChanged);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appearnace_setting);
        super.setSupportActionBar((Toolbar) findViewById(R.id.appearance_setting_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //ローディング初期化
        loadingView = findViewById(R.id.appearance_setting_loading);
        loadingView.setOnTouchListener(new TouchBlockListener());
        showLoading(false);
        movieId = getIntent().getLongExtra("movie_id", 0L);

        // Thêm fragment cài đặt
        User user = UserCache.getInstance().getCurrentUser();
        // With no cached user, the fragment is added only after loadMyPage succeeds. On error the
        // overlay is hidden and the error is shown, with no fragment added.
        if (user == null) {
            showLoading(true);
            final MyPagePresenter api = new MyPagePresenter(this);
            AsyncCallback callback = new AsyncCallback(new User[0]) {
                @Override
                public void onSuccess(Object result) {
                    setLoadingVisibility(AppearanceSettingActivity.this, false);
                    addAppearanceFragment();
                }

                @Override
                public void onError(FenronorErrorException e) {
                    setLoadingVisibility(AppearanceSettingActivity.this, false);
                    showError(e);
                }
            };
            api.loadMyPage(callback);
        } else {
            addAppearanceFragment();
        }
        // The once-flag is reset only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            ViewUtil.resetOnce("press_api");
        }
    }

    /**
     * Reuses a fragment already in the container, for example one restored after recreation, so a
     * second copy is not stacked. Otherwise it creates one carrying movieId.
     */
    public final void addAppearanceFragment() {
        this.appearanceFragment = findFragmentOfType(R.id.appearance_setting_container, AppearanceSettingFragment.class);
        if (appearanceFragment == null) {
            long movieId = this.movieId;
            AppearanceSettingFragment fragment = new AppearanceSettingFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("movie_id", movieId);
            fragment.setArguments(bundle);
            appearanceFragment = fragment;
            replaceFragment(R.id.appearance_setting_container, fragment);
        }
    }


    @Override
    public String getScreenName() {
        return "setting_appearance";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 完了ボタン追加＆イベント
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem menuItem = menu.findItem(R.id.save);
        menuItem.setActionView(R.layout.toolbar_item_menu);
        saveText = (TextView) menuItem.getActionView().findViewById(R.id.item_menu_save_text);
        saveText.setText(R.string.completion);
        // The button starts unselected when the fragment does not exist yet; updateSaveState
        // changes it later.
        saveText.setSelected(appearanceFragment != null ? appearanceFragment.userChanged : false);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the fragment has reported a change and the button is
                // selected.
                if (saveText.isSelected()) {
                    if (appearanceFragment != null) {
                        // イベント二重発行防止フィルター
                        if (!ViewUtil.checkAndMarkOnce("press_api")) {
                            String chatColor = appearanceFragment.chatRow.message.getUserColor();
                            // The row's checked state is inverted, so a checked premium row sends
                            // isPremiumShow = false.
                            boolean isPremiumShow = !appearanceFragment.premiumRow.checked;
                            showLoading(true);
                            ApiService appearanceSaveApi = new ApiService(AppearanceSettingActivity.this);
                            ResultListener appearanceSaveCallback = appearanceSaveApi.wrapCallback(
                                    new AppearanceSaveCallback(AppearanceSettingActivity.this)
                            );
                            // The response goes to AppearanceSaveCallback, wrapped by
                            // ApiService.wrapCallback.
                            appearanceSaveApi.chatSettingRepository.getValue().setPremiumSetting(chatColor, isPremiumShow, appearanceSaveCallback);
                        }

                    }
                }
            }
        });

        return true;
    }

    public final void showLoading(boolean shown) {
        loadingView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
