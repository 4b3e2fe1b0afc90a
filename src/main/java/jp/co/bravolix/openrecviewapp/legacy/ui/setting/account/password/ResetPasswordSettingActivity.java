/*
 * Hosts a ResetPasswordFragment with three password fields and a toolbar Completion action that
 * submits them. The fragment's isInputValid decides whether the action is enabled when the menu is
 * built. A press clears old field errors, shows the loading overlay and posts the non-empty fields
 * through ApiService with a ResetPasswordCallback. onCreate must set settingsFragment and
 * loadingOverlay before the menu or the click handler uses them.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.legacy.navigation.LegacyBaseActivity;
import app.ui.widget.states.TouchBlockListener;
import app.api.controller.ApiClient;
import app.api.controller.ApiService;
import app.account.ViewUtil;
import app.endpoints.ServiceUrls;
import app.password.reset.ResetPasswordCallback;
import app.password.reset.ResetPasswordFragment;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;

public class ResetPasswordSettingActivity extends LegacyBaseActivity {

    public static void start(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, ResetPasswordSettingActivity.class));
    }

    /**
     * Full-screen overlay shown while the password request is running.
     */
    public View loadingOverlay;
    /**
     * Completion label whose selected state works as the enabled flag.
     */
    public TextView completionMenuText;
    /**
     * Reused from the container when it is restored, otherwise created new; the menu and click
     * handler read its fields.
     */
    public ResetPasswordFragment settingsFragment;
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_setting);
        final Toolbar toolbar = findViewById(R.id.reset_password_setting_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingOverlay = findViewById(R.id.reset_password_setting_loading);
        loadingOverlay.setOnTouchListener(new TouchBlockListener());
        // Called after loadingOverlay is assigned, because showLoading dereferences it.
        showLoading(false);

        // A restored fragment is reused so recreation does not add a duplicate to the container.
        settingsFragment = findFragmentOfType(R.id.reset_password_setting_container, ResetPasswordFragment.class);
        if (settingsFragment == null) {
            settingsFragment = new ResetPasswordFragment();
            replaceFragment(R.id.reset_password_setting_container, settingsFragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        MenuItem menuItem = menu.findItem(R.id.done);
        menuItem.setActionView(R.layout.toolbar_item_menu);
        completionMenuText = menuItem.getActionView().findViewById(R.id.item_menu_save_text);
        completionMenuText.setText(R.string.completion);
        // Completion is enabled only if isInputValid is true when the menu is built.
        completionMenuText.setSelected(settingsFragment.isInputValid());
        completionMenuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while Completion is unselected do nothing.
                if (completionMenuText.isSelected()) {
                    // If checkAndMarkOnce returns true for "press_api", the press is dropped
                    // before errors are cleared or anything is sent.
                    if(ViewUtil.checkAndMarkOnce("press_api")) return;

                    //clear error messages
                    settingsFragment.currentPasswordField.errorMessage = null;
                    settingsFragment.newPasswordField.errorMessage = null;
                    settingsFragment.confirmPasswordField.errorMessage = null;
                    // Errors are cleared and the adapter notified before sending, so messages from
                    // an earlier attempt are not left on screen next to the new result.
                    settingsFragment.notifyAdapterChanged();

                    showLoading(true);
                    ApiClient apiClient = new ApiService(ResetPasswordSettingActivity.this);
                    // Indices 0, 1 and 2 are read as the current, new and confirmation passwords,
                    // so the fragment's field order must match.
                    String currentPassword = settingsFragment.getFieldText(0);
                    String newPassword = settingsFragment.getFieldText(1);
                    String confirmPassword = settingsFragment.getFieldText(2);
                    ResetPasswordCallback apiCallback = new ResetPasswordCallback(ResetPasswordSettingActivity.this);
                    String apiUrl = ServiceUrls.baseUrl + "api/v3/user/reset_profile_password";

                    HashMap<String, String> requestParams = new HashMap<>();
                    // Each empty field is left out of the map rather than sent as an empty value;
                    // with all three empty the request carries no parameters.
                    if(!TextUtils.isEmpty(currentPassword)) requestParams.put("old_password", currentPassword);
                    if(!TextUtils.isEmpty(newPassword)) requestParams.put("new_password", newPassword);
                    if(!TextUtils.isEmpty(confirmPassword)) requestParams.put("new_confirm_password", confirmPassword);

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
        // GONE removes the hidden overlay from layout rather than just making it transparent.
        loadingOverlay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getScreenName() {
        return "setting_password";
    }

    public static final int defaultVisibility = 0;
}
