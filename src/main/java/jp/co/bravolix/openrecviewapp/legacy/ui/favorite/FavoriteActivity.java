/*
 * Builds the favorites screen: a toolbar with up navigation, plus a ViewPager whose four pages
 * come from FixViewPager.FragmentInfo entries named by fragment class strings. The pages are
 * linked to a TabLayout, and the pager opens on the tab given by the "extra_init_tab_index" extra,
 * or 0 when that extra is absent.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.favorite;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;

public class FavoriteActivity extends BaseActivity {

    private static final String TAG = "FavoriteActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_favorite);

        final Toolbar toolbar = (Toolbar) findViewById(ResourceIds.AppId.favorite_tool_bar);
        toolbar.setNavigationIcon(ResourceIds.DrawableRes.bu_header_backpage_01);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceIds.AppString.favorite);

        // setup view pager
        final ViewPager viewPager = (FixViewPager) findViewById(ResourceIds.AppId.favorite_view_pager);
        // setup adapter
        final FixViewPager.FragmentProvider fragmentProvider = new FixViewPager.FragmentProvider(getSupportFragmentManager());
        // The order of the addFragment calls sets the tab positions 0 to 3: timeline, channel,
        // game, movie. extra_init_tab_index indexes into this order, so 2 opens the game tab.
        fragmentProvider.addFragment(new FixViewPager.FragmentInfo(
                "TimelineFragment",
                getString(R.string.timeline),
                null
        ));
        fragmentProvider.addFragment(new FixViewPager.FragmentInfo(
                "FavoriteChannelFragment",
                getString(R.string.channel),
                null
        ));
        fragmentProvider.addFragment(new FixViewPager.FragmentInfo(
                "FavoriteGameFragment",
                getString(R.string.game),
                null
        ));
        fragmentProvider.addFragment(new FixViewPager.FragmentInfo(
                "FavoriteMovieFragment",
                getString(R.string.movie),
                null
        ));

        // The adapter is set before setupWithViewPager so the TabLayout can build its tabs from
        // the adapter's page titles.
        viewPager.setAdapter(fragmentProvider);

        // setup tab layout
        final TabLayout tabLayout = (TabLayout) findViewById(ResourceIds.AppId.favorite_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        Intent intent = getIntent();
        // Selecting the page after linking the tabs keeps the selected tab in step with the page.
        viewPager.setCurrentItem(intent.getIntExtra("extra_init_tab_index", 0));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final String getScreenName() {
        return "favorite";
    }
}
