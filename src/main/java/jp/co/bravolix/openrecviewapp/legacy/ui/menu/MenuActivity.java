/*
 * Shows the app's menu screen, with the signed-in user's header, point balance, premium entry and
 * links to other screens, web pages and a bug-report mail. onCreate binds the views and routes
 * every tappable row to onClick. It then calls refreshMenu at once and again when the profile or
 * point fetches succeed. refreshMenu rebuilds all visibility from AccountStore, UserCache and
 * PremiumUtil, so it can be called any number of times. onClick sends the bug-report row through a
 * confirmation dialog to sendDefectReport, which builds a plain-text mail and falls back to a
 * support web page if starting it throws.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.menu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.legacy.App;
import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.NewsApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.PointApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.UserApi;
import app.network.cache.UserCache;
import jp.co.bravolix.openrecviewapp.legacy.network.listener.ResponseListener;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.common.WebViewActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.menu.other.OtherActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.more.MoreActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.SettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellHistoryActivity;
import app.account.AnalyticsUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.AppSettings;
import jp.co.bravolix.openrecviewapp.legacy.util.AppUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.CastHelper;
import jp.co.bravolix.openrecviewapp.legacy.util.ClickUtil;
import app.account.ImageUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.LogAttachClickListener;
import jp.co.bravolix.openrecviewapp.legacy.util.LogUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.MessengerUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.SessionUtil;

public class MenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag for the debug log written at the start of onClick.
     */
    private static final String TAG = MenuActivity.class.getSimpleName();
    /**
     * These view references are bound once in onCreate and must be set before refreshMenu runs,
     * because refreshMenu touches them without null checks.
     */
    private ImageView userIcon;
    private TextView userName;
    private ImageView officialMark;
    private ImageView premiumMark;
    private TextView newsBadge;
    private View premiumForPremium;
    private View premiumForNotPremium;
    private View yellView;
    private View pointLayout;
    private TextView pointText;
    private TextView castView;

    /**
     * A null activity is ignored, so callers need no guard; otherwise an explicit intent opens
     * this screen.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(activity, MenuActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);

        // Settings are loaded only when AppSettings.current is null, so an instance that is
        // already loaded is not replaced.
        if (AppSettings.current == null) {
            AppSettings.load(null);
        }

        Toolbar toolbar = findViewById(R.id.menu_tool_bar);
        toolbar.setNavigationIcon(R.drawable.bu_header_backpage_01);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.menu);

        userIcon = findViewById(R.id.menu_user_icon);
        userName = findViewById(R.id.menu_user_name);
        premiumMark = findViewById(R.id.menu_user_premium_mark);
        officialMark = findViewById(R.id.menu_user_official_mark);
        newsBadge = findViewById(R.id.news_badge);
        // The badge is set here from the unread flag as soon as it is bound; refreshMenu sets it
        // again below.
        setNewsBadgeVisible(NewsApi.hasUnreadNews());
        premiumForNotPremium = findViewById(R.id.menu_premium_for_not_premium);
        premiumForPremium = findViewById(R.id.menu_premium_for_premium);
        yellView = findViewById(R.id.menu_yell);
        pointLayout = findViewById(R.id.menu_point_layout);
        pointText = findViewById(R.id.menu_point_text);
        castView = findViewById(R.id.menu_cast);
        findViewById(R.id.menu_user_layout).setOnClickListener(this);
        premiumForNotPremium.setOnClickListener(this);
        findViewById(R.id.menu_topics).setOnClickListener(this);
        findViewById(R.id.menu_account).setOnClickListener(this);
        findViewById(R.id.menu_news).setOnClickListener(this);
        findViewById(R.id.menu_inquiry).setOnClickListener(this);
        findViewById(R.id.menu_faq).setOnClickListener(this);
        findViewById(R.id.menu_defect_report).setOnClickListener(this);
        findViewById(R.id.menu_other).setOnClickListener(this);
        findViewById(R.id.menu_fenronor_messenger).setOnClickListener(this);
        premiumForPremium.setOnClickListener(this);
        yellView.setOnClickListener(this);
        castView.setOnClickListener(this);

        // The first refresh draws the menu from locally held account and cache data before either
        // request returns.
        refreshMenu();

        // Both fetches run only for a signed-in user; their errors are ignored, so the menu keeps
        // what the first refresh drew.
        if (AccountStore.isLoggedIn()) {
            new UserApi(this).fetchMyProfile(new ResponseListener<User>() {
                @Override
                public void onResponse(User user) {
                    refreshMenu();
                }

                @Override
                public void onError(ApiError error) {
                }
            });

            new PointApi(this).fetchPoints(new ResponseListener<PointListItem>() {
                @Override
                public void onResponse(PointListItem pointListItem) {
                    // The returned item is not read; refreshMenu rereads the point totals from
                    // AccountStore, and a null item skips the refresh.
                    if (pointListItem != null) {
                        refreshMenu();
                    }
                }

                @Override
                public void onError(ApiError error) {
                }
            });
        }
    }

    @Override
    public boolean handleSessionCheck(boolean isAuthed) {
        // When authed, the session is refreshed and true is returned; otherwise nothing is done
        // and false is returned.
        if (isAuthed) {
            SessionUtil.refreshSession();
            return true;
        }
        return false;
    }

    @Override
    public void refreshMenu() {
        // Every optional view is hidden first so that each call starts from the same state and
        // only the branches below can show a view again; without this, a view shown in an earlier
        // call would stay visible after the account state changed.
        premiumMark.setVisibility(View.GONE);
        officialMark.setVisibility(View.GONE);
        premiumForPremium.setVisibility(View.GONE);
        premiumForNotPremium.setVisibility(View.GONE);
        yellView.setVisibility(View.GONE);
        pointLayout.setVisibility(View.GONE);
        castView.setVisibility(View.GONE);

        if (AccountStore.isLoggedIn()) {
            ImageUtil.loadChannelIcon(userIcon, AccountStore.getIconUrl());
            // Official and premium marks appear only when the user is found in UserCache; on a
            // cache miss they stay hidden from the reset above.
            User editUser = UserCache.getInstance().getUser(AccountStore.getUserId());
            if (editUser != null) {
                officialMark.setVisibility(editUser.isOfficial() ? View.VISIBLE : View.GONE);
                premiumMark.setVisibility(PremiumUtil.isPremium() ? View.VISIBLE : View.GONE);
            }
            userName.setText(AccountStore.getUserName());
            userName.setTextColor(App.getAppColor(R.color.white));

            // Feature-restricted accounts never see the yell row or the point row, though the
            // point text is still filled in below.
            if (!AccountStore.isFeatureRestricted()) {
                yellView.setVisibility(View.VISIBLE);
                pointLayout.setVisibility(View.VISIBLE);
            }

            // The shown balance is the sum of regular and bonus points, for example 1200 + 300
            // formatted as 1500 by NumberUtil.format.
            pointText.setText(NumberUtil.format(
                    AccountStore.getPoints() + AccountStore.getBonusPoints()));
        } else {
            // Logged out, the icon is made visible and set to the default face image, and the name
            // becomes a login prompt in the press color.
            userIcon.setVisibility(View.VISIBLE);
            userIcon.setImageResource(R.drawable.profile_face_50x50_01);
            userName.setText(R.string.to_login);
            userName.setTextColor(App.getAppColor(R.color.press));
        }

        // The cast row depends only on the restriction flag, so it can show for a logged-out user.
        if (!AccountStore.isFeatureRestricted()) {
            castView.setVisibility(View.VISIBLE);
        }

        // Exactly one of the two premium rows is shown, and both open the same premium page in
        // onClick.
        if (PremiumUtil.isPremium()) {
            premiumForPremium.setVisibility(View.VISIBLE);
        } else {
            premiumForNotPremium.setVisibility(View.VISIBLE);
        }

        setNewsBadgeVisible(NewsApi.hasUnreadNews());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick id:" + v.getId());
        // A tap that ClickUtil treats as a double click is dropped before any screen is opened.
        if (ClickUtil.isDoubleClick(v)) {
            return;
        }

        int id = v.getId();
        // The user header opens the user's own detail page when signed in and the login screen
        // otherwise.
        if (id == R.id.menu_user_layout) {
            if (AccountStore.isLoggedIn()) {
                UserDetailActivity.start(this, AccountStore.getUserId(), null, null);
            } else {
                LoginActivity.start(this);
            }
        } else if (id == R.id.menu_premium_for_premium || id == R.id.menu_premium_for_not_premium) {
            PremiumUtil.showPremiumPage(this);
        } else if (id == R.id.menu_topics) {
            // MoreActivity is started with the fixed arguments 6 and 0L for the topics list.
            MoreActivity.start(this, 6, 0L, null);
        } else if (id == R.id.menu_account) {
            SettingActivity.start(this);
        } else if (id == R.id.menu_inquiry) {
            AppUtil.openBrowser("https://support.example/hc/requests/new");
        } else if (id == R.id.menu_faq) {
            AppUtil.openBrowser("https://support.example/hc/ja/categories/faq");
        } else if (id == R.id.menu_other) {
            OtherActivity.start(this);
        } else if (id == R.id.menu_fenronor_messenger) {
            MessengerUtil.open();
        } else if (id == R.id.menu_news) {
            // The current news update time is saved under "pref_news_update" before the news page
            // opens; apply writes it without blocking the click.
            String now = NewsApi.getNewsUpdateTime();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("pref_news_update", now);
            editor.apply();

            WebViewActivity.launch(this, "news",
                    getString(R.string.news), "https://news.example");
        } else if (id == R.id.menu_yell) {
            YellHistoryActivity.start(this);
        } else if (id == R.id.menu_defect_report) {
            // ログ添付の選択後にメールを起動する
            final DialogInterface.OnClickListener dialogListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            sendDefectReport(MenuActivity.this, (which == 1));
                        }
                    };

            // The dialog is inflated with the application context and no parent, and any exception
            // while building or showing it is swallowed, so a failure gives the user no feedback.
            try {
                LayoutInflater inflater = LayoutInflater.from(App.getAppContext());
                View layout = inflater.inflate(R.layout.dialog_defect_report, null);
                final CheckBox logattach = layout.findViewById(R.id.log_attach);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
                builder.setView(layout);
                builder.setTitle(R.string.message_confirm_start_mail_app);
                // The negative button has no listener, so it only dismisses the dialog and no mail
                // is started.
                builder.setNegativeButton(R.string.no, null);
                // LogAttachClickListener wraps dialogListener together with the log checkbox and
                // is set as the OK action.
                DialogInterface.OnClickListener onClickListener = new LogAttachClickListener(dialogListener, logattach);
                builder.setPositiveButton(R.string.ok, onClickListener);
                builder.create().show();
            } catch (Exception e) {
            }
        } else if (id == R.id.menu_cast) {
            CastHelper.start(this);
        }
    }

    private void setNewsBadgeVisible(boolean isShow) {
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the news row does
        // not shift when the badge toggles.
        if (isShow) {
            newsBadge.setVisibility(View.VISIBLE);
        } else {
            newsBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 不具合報告メールを起動
     *
     * @param sendLog ログを送信するか
     */
    private static void sendDefectReport(final MenuActivity activity, final boolean sendLog) {
        // The analytics event records "on" or "off" for log sending before the mail is built, so
        // it is sent even if the mail never opens.
        AnalyticsUtil.sendEventWithParam("debug", "send_log", sendLog ? "on" : "off");

        Uri logUri = null;
        if (sendLog) {
            // The log URI can still be null here, in which case the mail goes out without an
            // attachment.
            logUri = LogUtil.getLogFileUri();
        }

        try {
            // メール起動
            final String subject = "StreamApp Androidアプリ不具合報告";
            // The body is a fixed template with empty answer slots, followed by a footer with the
            // user ID, app version and device model and OS release.
            StringBuilder bodyBuilder = new StringBuilder();
            bodyBuilder.append("StreamAppをご利用いただき、ありがとうございます。\n\n");
            bodyBuilder.append("大変お手数ですが、不具合調査のために、不具合時の詳細をご記載頂けれ" +
                    "ば幸いです。\n\n");
            bodyBuilder.append("ご利用の皆様に、ご満足いただけるサービスの提供に努めて参りますの" +
                    "で、\n");
            bodyBuilder.append("今後ともStreamAppをよろしくお願いいたします。\n\n\n");
            bodyBuilder.append("＜不具合報告＞\n");
            bodyBuilder.append("=================================\n");
            bodyBuilder.append("■ 不具合内容\n");
            bodyBuilder.append("→\n\n\n");
            bodyBuilder.append("■ 通信環境（WiFi、LTE、その他）\n");
            bodyBuilder.append("→\n\n\n");
            bodyBuilder.append("■ 発生頻度\n");
            bodyBuilder.append("→\n\n\n");
            bodyBuilder.append("■ 端末を再起動しても不具合が発生するかどうか\n");
            bodyBuilder.append("→\n\n\n");
            bodyBuilder.append("■ アプリを削除し再インストールしても不具合が発生するがどうか\n");
            bodyBuilder.append("→\n\n\n");

            bodyBuilder.append("-----------------------------------------\n");
            bodyBuilder.append("ユーザID : ");

            // A signed-in user appears as name(@accountId), or as name with a not-set marker when
            // the account ID is empty; a logged-out user gets a not-logged-in marker.
            if (AccountStore.isLoggedIn()) {
                String accountId = AccountStore.getAccountId();
                bodyBuilder.append(AccountStore.getUserName());
                bodyBuilder.append("(");
                if (TextUtils.isEmpty(accountId)) {
                    bodyBuilder.append("未設定");
                } else {
                    bodyBuilder.append("@").append(accountId);
                }
                bodyBuilder.append(")");
            } else {
                bodyBuilder.append("未ログイン");
            }
            bodyBuilder.append("\n");
            bodyBuilder.append("アプリバージョン : ").append(AppUtil.getVersionName()).append("\n");
            bodyBuilder.append("端末情報 : ").append(Build.MODEL).append(" ");
            bodyBuilder.append("(").append(Build.VERSION.RELEASE).append(")").append("\n");
            bodyBuilder.append("=================================\n\n");

            final String address = "support@mail.example";
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, bodyBuilder.toString());
            emailIntent.setType("text/plain");

            // The read and write grant flags are added only along with an attachment, so the
            // receiving app can open the log URI.
            if (logUri != null) {
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent.putExtra(Intent.EXTRA_STREAM, logUri);
            }

            // When no activity resolves the intent, the list is empty and the plain intent is
            // started directly; if that throws, the catch block opens the support page.
            List<ResolveInfo> resolveInfoList = activity.getPackageManager()
                    .queryIntentActivities(emailIntent, 0);
            if (!resolveInfoList.isEmpty()) {
                List<Intent> targetedIntents = new ArrayList<>();

                // Each handler gets its own explicit copy of the mail intent, with package and
                // class set, keeping the extras and grant flags.
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    Intent intent = new Intent(emailIntent);
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    intent.setClassName(
                            resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    targetedIntents.add(intent);
                }

                // The comparator looks only at its second argument and returns 1 when that
                // intent's package name contains one of the listed strings, and -1 otherwise.
                Collections.sort(targetedIntents, new Comparator<Object>() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Intent intent = (Intent) o2;
                        if (intent.getPackage().contains("com.google.android.gm")) {
                            return 1;
                        }

                        if (intent.getPackage().contains("com.google.android.apps.inbox")) {
                            return 1;
                        }

                        if (intent.getPackage().contains("mail")) {
                            return 1;
                        }

                        return -1;
                    }
                });

                // After sorting, the last intent is removed and becomes the chooser's main target,
                // and the rest are offered as initial intents; with three handlers that is one
                // main target and two extra entries, and with one handler the extra list is empty.
                emailIntent = Intent.createChooser(
                        targetedIntents.remove(targetedIntents.size() - 1),
                        App.getAppString(R.string.description_confirm_start_mail_app));
                emailIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedIntents.toArray(new Parcelable[]{}));
            }

            // Any exception from this point or from building the intent falls through to the
            // browser fallback below.
            activity.startActivity(emailIntent);
        } catch (Exception e) {
            AppUtil.openBrowser("https://support.example/hc/requests/new");
        }
    }

    @Override
    public String getScreenName() {
        return "menu";
    }
}
