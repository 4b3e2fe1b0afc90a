/*
 * Shows the TV search screen: it inflates a layout that holds the search fragment, finds that
 * fragment by id and keeps it, so that refreshAll can reload the fragment's games, videos and
 * channels rows.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppLayout;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

public class TVSearchActivity extends BaseTvActivity {

    private TVSearchFragment fragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TVSearchActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayout.activity_tv_search);

        Fragment f = getFragmentManager().findFragmentById(AppId.tv_search_fragment);
        // The field stays null if the layout has no TVSearchFragment under that id, and refreshAll
        // then does nothing.
        if (f != null && f instanceof TVSearchFragment) {
            fragment = (TVSearchFragment) f;
        }
    }

    @Override
    public final void refreshAll() {
        if (fragment != null) {
            fragment.gamesRow.refresh();
            fragment.videosRow.refresh();
            fragment.channelsRow.refresh();
        }
    }

    @Override
    public final String getScreenName() {
        return "tv_search";
    }
}
