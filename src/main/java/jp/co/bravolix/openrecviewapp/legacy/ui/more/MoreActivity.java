/*
 * Shows a list of either followers or supporters, chosen by an integer type carried in the
 * launching intent. The static start method puts the type, a numeric id and a string into extras.
 * onCreate reads them back and builds the matching fragment: the numeric id is its argument for
 * followers and the string for supporters. It then sets the toolbar title and places the fragment
 * in the container. The stored type also selects the name returned by getScreenName.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.legacy.observer.AppContext;
import app.legacy.navigation.LegacyBaseActivity;
import app.viewer.client.core.legacy.ui.userlist.FollowerFragment;
import app.viewer.client.core.legacy.ui.userlist.SupporterFragment;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.R;

public class MoreActivity extends LegacyBaseActivity {
    /**
     * Read from the intent in onCreate, where a missing extra gives -1. It stays 0 until onCreate
     * runs, and getScreenName switches on it.
     */
    public int moreType;
    /**
     * A null activity is only logged and nothing starts. The id is read back as the follower user
     * id and the string as the supporter channel id.
     */
    public static void start(Activity activity, int moreType, long id, String extraString) {
        if (activity == null) {
            DebugLog.logFile("MoreActivity", "start error - activity is null!");
            return;
        }

        Intent intent = new Intent(activity, MoreActivity.class);
        intent.putExtra("extra_more_type", moreType);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_string", extraString);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        Intent intent = getIntent();
        // The default -1 matches no case below, so an intent without a type falls through to the
        // default branch.
        moreType = intent.getIntExtra("extra_more_type", -1);
        long userId = intent.getLongExtra("extra_id", 0);
        String channelId = intent.getStringExtra("extra_string");
        
        String title;
        Fragment moreFragment;
        // 21 shows the followers, 22 the supporters.
        switch (moreType) {
            case 21:
                title = AppContext.getString(R.string.follower);
                moreFragment = new FollowerFragment();

                // Setup fragment.
                Bundle followerArgs = new Bundle();
                followerArgs.putLong("extra_user_id", userId);
                moreFragment.setArguments(followerArgs);

                break;
            case 22:
                title = AppContext.getString(R.string.supporter);
                moreFragment = new SupporterFragment();

                // Setup fragment.
                Bundle superArgs = new Bundle();
                superArgs.putString("extra_id", channelId);
                moreFragment.setArguments(superArgs);

                break;
            // Any other type, including the -1 default, leaves through back handling and returns
            // before the toolbar or a fragment is set up.
            default:
                onBackPressed();
                return;
        }

        // Setup action bar.
        Toolbar toolbar = findViewById(R.id.more_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first so that getSupportActionBar returns the bar of this
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        // Setup fragment container.
        replaceFragment(R.id.more_container, moreFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getScreenName() {
        switch (moreType) {
            case 21:
                return "more_channel_follower";
            case 22:
                return "more_channel_support";
        }

        // Types other than 21 and 22 report no screen name.
        return null;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
