/*
 * Runs a settings screen whose editing is done by a MelvaRoSettingFragment. onCreate sets up a
 * toolbar with back navigation and a touch-blocking loading overlay that starts hidden. It then
 * attaches the fragment, reusing one already in the container. The toolbar's update item, and any
 * other non-home menu item, calls save(), which hands the work to the fragment. Back navigation
 * asks for confirmation when the fragment's melvaRo differs from savedMelvaRo. Other classes in
 * the package can show or hide the overlay through setLoadingVisibleOf, given only an Activity.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.util.DialogUtils2;
import jp.co.bravolix.openrecviewapp.legacy.util.Navigator;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;
import app.ui.widget.states.TouchBlockListener;

public class MelvaRoSettingActivity extends BaseActivity {
    private static final String TAG = NgWordSettingActivity.class.getSimpleName();

    @Override
    public final String getScreenName() {
        return "chat_rule_setting";
    }

    private MelvaRoSettingFragment settingFragment;
    private View loadingView;

    /**
     * A null parent makes this a no-op. Otherwise the screen opens in the parent's task.
     */
    public static final void start(Activity parent) {
        if (parent == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(parent, MelvaRoSettingActivity.class);
        parent.startActivity(intent);
    }

    /**
     * Starts from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity. Combined with CLEAR_TASK, any existing task is cleared and this
     * screen becomes its root.
     */
    public static void startInNewTask() {
        Intent intent = new Intent();
        intent.setClass(AppContext.getContext(), MelvaRoSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppContext.getContext().startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super
        super.onCreate(savedInstanceState);

        // layout
        setContentView(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppLayout.activity_chat_rule_setting);

        // toolbar
        final Toolbar toolbar = (Toolbar) findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.chat_rule_setting_toolbar);
        toolbar.setNavigationIcon(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes.bu_header_backpage_01);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // attach loading view
        loadingView = findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.chat_rule_setting_loading);
        // The overlay gets a TouchBlockListener before it is first shown, so it is in place
        // whenever setLoadingVisible(true) is called later.
        loadingView.setOnTouchListener(new TouchBlockListener());
        // hide loading view
        setLoadingVisible(false);

        // attach fragment
        settingFragment = findFragment(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.chat_rule_setting_container, MelvaRoSettingFragment.class);
        if (settingFragment == null) {
            settingFragment = MelvaRoSettingFragment.newInstance();
            addFragment(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.chat_rule_setting_container, settingFragment);
        }
    }

    private void setLoadingVisible(final boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        getMenuInflater().inflate(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppMenu.menu_update, menu);
        MenuItem item = menu.findItem(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.update);
        // Once a custom action view is set, taps on it are not routed to onOptionsItemSelected, so
        // the text view gets its own listener that calls save() directly.
        item.setActionView(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppLayout.toolbar_item_menu);
        TextView iv = (TextView) item.getActionView().findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.item_menu_save_text);
        iv.setText(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppString.put);
        iv.setTextColor(AppContext.getColor(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppColor.press));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                save();
            }
        });

        return true;
    }

    @Override
    public void onBackPressed() {
        if (settingFragment != null) {
            // The unsaved-changes check needs both the current and the saved value. If either is
            // null, back proceeds with no prompt.
            if (settingFragment.melvaRo != null && settingFragment.savedMelvaRo != null
                    && settingFragment.melvaRo.isChanged(settingFragment.savedMelvaRo)) {
                // The confirm action calls the superclass onBackPressed directly, so the change
                // check is not run again. The second listener is null, so cancelling only closes
                // the dialog and keeps the screen open.
                DialogUtils2.showConfirm(MelvaRoSettingActivity.this, jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppString.message_confirm_setting_no_update, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        MelvaRoSettingActivity.super.onBackPressed();
                    }
                }, null);
                // Returning here keeps the activity open while the dialog decides.
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Navigator.prepare(this);
        // The home (up) button follows the same path as the hardware back key, including the
        // change check.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Every item other than home is treated as a save request.
        save();
        return true;
    }

    /**
     * settingFragment is assigned in onCreate, so it is non-null by the time the menu can call
     * this.
     */
    private void save() {
        Navigator.prepare(this);

        // 保存
        settingFragment.save();
    }

    /**
     * Returns silently when the activity is null or is some other class, so callers need not check
     * the type themselves.
     */
    static void setLoadingVisibleOf(final Activity activity, final boolean visible) {
        if (activity == null || !(activity instanceof MelvaRoSettingActivity)) {
            return;
        }
        ((MelvaRoSettingActivity) activity).setLoadingVisible(visible);
    }

}
