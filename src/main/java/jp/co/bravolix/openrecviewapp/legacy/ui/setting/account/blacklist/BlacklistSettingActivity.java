/*
 * Hosts the blacklist screen: a toolbar with an up arrow and the blacklist title, plus a
 * BlacklistFragment in the container. Before the fragment is created, onCreate writes a static
 * field on BlacklistFragment, so that value is shared with every other screen that uses the class.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.blacklist;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.legacy.navigation.LegacyBaseActivity;

import ui.blacklist.BlacklistFragment;

import jp.co.bravolix.openrecviewapp.R;

public class BlacklistSettingActivity extends LegacyBaseActivity {

    public static void start(android.app.Activity activity) {
        // With a null activity, start does nothing, so callers need no null check of their own.
        if (activity == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, BlacklistSettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.blacklist_tool_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.black_list_title);
        // sTabMode is static, so it must be assigned before the fragment below is built and
        // attached. It stays set for any later BlacklistFragment until other code changes it.
        BlacklistFragment.sTabMode = 2;
        // A new fragment is built on every onCreate, including recreation after a configuration
        // change, rather than looking up an existing one in the container.
        replaceFragment(R.id.blacklist_setting_container, new BlacklistFragment());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getScreenName() {
        return "setting_blacklist";
    }

    public static final int defaultSettingValue = 0;
}
