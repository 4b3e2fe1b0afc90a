/*
 * Hosts a ResetEmailFragment under a toolbar whose Send action submits the entered email. The
 * fragment holds the email input in emailItem, and the activity reads it both when the menu is
 * built and when Send is pressed. A press posts a request through ApiService with a
 * ResetEmailCallback and shows a full-screen loading overlay. The fragment can toggle that overlay
 * through setFragmentLoading, so onCreate must assign settingsFragment and loadingOverlay before
 * the menu or any fragment call uses them.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.legacy.navigation.LegacyBaseActivity;
import app.ui.widget.states.TouchBlockListener;
import app.api.controller.ApiClient;
import app.api.controller.ApiService;
import app.account.ViewUtil;
import app.endpoints.ServiceUrls;
import app.settings.email.reset.ResetEmailCallback;
import app.settings.email.reset.ResetEmailFragment;
import app.chat.viewholder.EditTextHolder;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Wrapper to display a {@link ResetEmailFragment}
 * <p>
 */
public class ResetEmailSettingActivity extends LegacyBaseActivity {

    public static void start(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, ResetEmailSettingActivity.class));
    }

    /**
     * Full-screen view shown during a request; its touch listener is set in onCreate.
     */
    public View loadingOverlay;
    /**
     * Send label inside the toolbar action view; its selected state doubles as the enabled flag
     * that the click handler checks.
     */
    public TextView sendMenuText;
    /**
     * Assigned in onCreate, either the restored fragment or a new one; onCreateOptionsMenu reads
     * emailItem from it.
     */
    public ResetEmailFragment settingsFragment;
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_mail_setting);
        final Toolbar toolbar = findViewById(R.id.reset_mail_setting_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingOverlay = findViewById(R.id.reset_mail_setting_loading);
        loadingOverlay.setOnTouchListener(new TouchBlockListener());
        // This has to follow the findViewById above, because showLoading dereferences
        // loadingOverlay; it starts the screen with the overlay hidden.
        showLoading(false);

        // An existing fragment restored into the container after recreation is reused, so a second
        // fragment is not stacked on top of it.
        settingsFragment = findFragmentOfType(R.id.reset_mail_setting_container, ResetEmailFragment.class);

        if (settingsFragment == null) {
            settingsFragment = new ResetEmailFragment();
            replaceFragment(R.id.reset_mail_setting_container, settingsFragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        MenuItem menuItem = menu.findItem(R.id.done);
        menuItem.setActionView(R.layout.toolbar_item_menu);
        sendMenuText = menuItem.getActionView().findViewById(R.id.item_menu_save_text);
        sendMenuText.setText(R.string.send);
        EditTextHolder.EditTextItem emailItem = settingsFragment.emailItem;
        // Send is selected only if emailItem exists and its text is non-empty at the moment the
        // menu is built; for example, an empty field gives an unselected label.
        sendMenuText.setSelected(emailItem != null && !TextUtils.isEmpty(emailItem.text));
        sendMenuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an unselected label are ignored, so nothing is sent without an email.
                if (sendMenuText.isSelected()) {
                    // When checkAndMarkOnce returns true for the "press_api" key, the click stops
                    // here, before the overlay or any request.
                    if (ViewUtil.checkAndMarkOnce("press_api")) return;
                    // The overlay is shown before the request is queued; nothing in this method
                    // hides it again.
                    showLoading(true);
                    String emailInput = settingsFragment.emailItem.text;
                    ApiClient apiClient = new ApiService(ResetEmailSettingActivity.this);
                    ResetEmailCallback apiCallback = new ResetEmailCallback(ResetEmailSettingActivity.this);
                    // The path is appended directly, so baseUrl needs its trailing slash for the
                    // URL to be well formed.
                    String apiUrl = ServiceUrls.baseUrl + "api/v3/user/send_reset_email";

                    HashMap<String, String> requestParams = new HashMap<>();
                    // An empty email leaves the map without an "email" key rather than sending an
                    // empty value.
                    if(!TextUtils.isEmpty(emailInput)) requestParams.put("email", emailInput);

                    apiClient.enqueue(apiClient.createRequest(2, apiUrl, requestParams, apiCallback));
                }
            }
        });

        return true;
    }

    /**
     * Updates the loading overlay.
     * <p>
     *
     * @param isVisible Whether the overlay should be visible
     */
    public final void showLoading(boolean isVisible) {
        // GONE, not INVISIBLE, so a hidden overlay takes no layout space.
        loadingOverlay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Static so fragment code can toggle the overlay. It does nothing when the fragment is
     * detached (getActivity is null) or hosted by another activity.
     */
    public static void setFragmentLoading(Fragment fragment, boolean isVisible) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof ResetEmailSettingActivity)
            ((ResetEmailSettingActivity) activity).showLoading(isVisible);
    }

    @Override
    public String getScreenName() {
        return "setting_email";
    }

    public static final int defaultVisibility = 0;
}
