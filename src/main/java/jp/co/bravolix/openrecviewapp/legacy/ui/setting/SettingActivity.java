/*
 * Hosts the settings screen: a toolbar with an up button, a SettingRootFragment in the main
 * container, and a loading view that blocks touches while it is visible. openSettingItem maps a
 * numeric item type to a destination. On tablets it adds a detail fragment beside the list, and on
 * phones it starts a separate activity. It also runs confirm dialogs for mail reconfirmation and
 * logout. All network calls go through one ApiClient. The premium refresh and logout flows check
 * ViewUtils.isPending for the "press_api" key before sending, show the loading view, and call
 * setPending on that key when they finish.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import app.api.config.ApiConfig;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.blacklist.BlacklistSettingActivity;
import ui.blacklist.BlacklistFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email.ResetEmailSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.notification.NotificationSettingActivity;
import app.follow.callback.NotificationSettingFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.password.ResetPasswordSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.autoplay.AutoPlaySettingActivity;
import app.ui.settings.autoplay.AutoPlaySettingFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.backgroundplay.BackgroundPlaySettingActivity;
import app.setting.background.BackgroundPlayFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.mobile.MobileSettingActivity;
import app.ui.settings.mobile.MobileSettingFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.popupautoplay.PopupAutoPlaySettingActivity;
import app.account.DisplayUtil;
import app.ui.widget.states.TouchBlockListener;
import jp.co.bravolix.openrecviewapp.legacy.util.DialogUtils2;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumStore;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;

public class SettingActivity extends BaseActivity {
    /**
     * Created in onCreate and shared by every request this screen sends, including those made from
     * the dialog callbacks.
     */
    ApiClient apiClient;
    private View loadingView;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SettingActivity.class);
        // Launched for a result with request code 131, so the caller can read the RESULT_OK that a
        // successful logout sets.
        activity.startActivityForResult(intent, 131);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_setting);
        Toolbar toolBar = (Toolbar) findViewById(ResourceIds.AppId.menu_tool_bar);
        toolBar.setNavigationIcon(ResourceIds.DrawableRes.bu_header_backpage_01);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceIds.AppString.setting);
        apiClient = new ApiClient(this);
        addFragment(ResourceIds.AppId.setting_container, SettingRootFragment.newInstance());
        loadingView = findViewById(ResourceIds.AppId.setting_loading);
        // TouchBlockListener keeps touches from reaching the views underneath while the loading
        // view is showing. The view starts hidden.
        loadingView.setOnTouchListener(new TouchBlockListener());
        loadingView.setVisibility(View.GONE);
        // Calls ViewUtils.setPending on the "press_api" key at startup. refreshPremium and the
        // logout dialog check that same key through isPending before sending a request.
        ViewUtils.setPending("press_api");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Package-private so SettingActivityCallback can toggle it. The null check covers calls made
     * before onCreate has found the view.
     */
    final void setLoading(final boolean loading) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshPremium() {
        // Returns without sending anything or showing the loading view when ViewUtils.isPending
        // reports the "press_api" key.
        if (ViewUtils.isPending("press_api")) {
            return;
        }
        setLoading(true);

        // Success stores a new PremiumItem with premium turned off through PremiumStore, whatever
        // the response holds. Both outcomes hide the loading view and call setPending on
        // "press_api" again.
        apiClient.requestPremium(new ApiCallback(new PremiumItem[0]) {
            @Override
            public void onResponse(Object response) {
                SettingActivity.this.setLoading(false);
                ViewUtils.setPending("press_api");
                PremiumItem item = new PremiumItem();
                item.setIsPremium(false);
                PremiumStore.save(item, SettingActivity.this);
            }

            @Override
            public void onError(ApiError error) {
                SettingActivity.this.setLoading(false);
                ViewUtils.setPending("press_api");
                showError(error);
            }
        });
    }

    @Override
    public final String getScreenName() {
        return "settings";
    }

    public final void openSettingItem(final int type) {
        // Types outside 0 to 9 match no case and do nothing. For cases that branch,
        // DisplayUtil.isTablet picks between adding a detail fragment to setting_detail_container
        // and starting the matching activity.
        switch (type) {
            // アプリケーション設定>>
            case 0: // 動画の自動再生 >
                if (DisplayUtil.isTablet()) {
                    addFragment(ResourceIds.AppId.setting_detail_container, AutoPlaySettingFragment.newInstance());
                } else {
                    AutoPlaySettingActivity.start(this);
                }
                break;
            case 1: // モバイル 通信設定 >
                if (DisplayUtil.isTablet()) {
                    addFragment(ResourceIds.AppId.setting_detail_container, MobileSettingFragment.newInstance());
                } else {
                    MobileSettingActivity.start(this);
                }
                break;
            // <<アプリケーション設定
            case 2: // お知らせ設定
                if (DisplayUtil.isTablet()) {
                    addFragment(ResourceIds.AppId.setting_detail_container, NotificationSettingFragment.newInstance());
                } else {
                    NotificationSettingActivity.start(this);
                }
                break;
            case 3: // 登録アドレス再承認
                // Nothing is sent until the user confirms. The request is built with
                // apiClient.buildRequest on ApiConfig.API_BASE_URL plus the mail_reconfirm path
                // and queued with enqueue. Its callback shows the reconfirm-mail message on
                // success and the error otherwise.
                DialogUtils2.showConfirmDialog(SettingActivity.this, ResourceIds.AppString.message_confirm_approve,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ApiCallback callback = new ApiCallback(new ApiResponse[0]) {
                                    @Override
                                    public void onResponse(final Object object) {
                                        showMessage(getString(ResourceIds.AppString.reconfirm_mail));
                                    }

                                    @Override
                                    public void onError(ApiError error) {
                                        showError(error);
                                    }
                                };
                                apiClient.enqueue(apiClient.buildRequest(2,
                                        ApiConfig.API_BASE_URL + "api/v3/user/mail_reconfirm", callback));
                            }
                        });
                break;
            case 4: // ブラックリスト
                if (DisplayUtil.isTablet()) {
                    // The static BlacklistFragment.sTabMode is set to 1 before the fragment is
                    // created and added.
                    BlacklistFragment.sTabMode = 1;
                    addFragment(ResourceIds.AppId.setting_detail_container, new BlacklistFragment());
                } else {
                    BlacklistSettingActivity.start(this);
                }
                break;
            case 5: // ログアウト
                // A confirmed logout is ignored while "press_api" is pending. Otherwise it shows
                // the loading view and calls requestLogout. Success sets RESULT_OK without closing
                // the screen, and both outcomes call setPending and hide the loading view.
                DialogUtils2.showCustomConfirmDialog(SettingActivity.this, ResourceIds.AppString.message_logout,
                        ResourceIds.AppString.logout, ResourceIds.AppString.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (ViewUtils.isPending("press_api")) {
                                    return;
                                }

                                setLoading(true);
                                apiClient.requestLogout(new ApiCallback(new ApiResponse[0]) {
                                    @Override
                                    public void onResponse(Object item) {
                                        ViewUtils.setPending("press_api");
                                        SettingActivity.this.setLoading(false);
                                        setResult(RESULT_OK);
                                    }

                                    @Override
                                    public void onError(ApiError error) {
                                        showError(error);
                                        ViewUtils.setPending("press_api");
                                        SettingActivity.this.setLoading(false);
                                    }
                                });
                            }
                        });
                break;

            // アプリケーション設定>>
            case 6: //ポップアップ動画再生選択
                if (DisplayUtil.isTablet()) {
                    addFragment(ResourceIds.AppId.setting_detail_container, new app.ui.settings.autoplay.AutoPlaySettingFragment());
                } else {
                    PopupAutoPlaySettingActivity.start(this);
                }
                break;
            case 7: //バックグラウンド再生
                if (DisplayUtil.isTablet()) {
                    addFragment(ResourceIds.AppId.setting_detail_container, new BackgroundPlayFragment());
                } else {
                    BackgroundPlaySettingActivity.start(this);
                }
                break;
            // <<アプリケーション設定
            case 8:
                // Password and email reset always open their own activities, on tablets too.
                ResetPasswordSettingActivity.start(this);
                break;
            case 9:
                ResetEmailSettingActivity.start(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the loading view is visible, the back key returns false without reaching super, so
        // the screen is not left mid-request. Otherwise, and for every other key, the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean loading = loadingView.getVisibility() == View.VISIBLE;
            if (loading) {
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
