/*
 * Hosts the search screen, with a FixSearchView on top and a results fragment and a trend
 * fragment, each added to its own container in onCreate. A query submitted from the search view
 * flows through submitQuery. That method resets the results fragment's tab state, forwards the
 * query to every page of its view pager and reloads trends, then leaves search mode. A voice
 * recognition result only fills the field. setSearchMode and onBackPressed decide which fragments
 * are visible, and closing the search view finishes the activity. The query text survives
 * recreation through the saved-instance Bundle under KEY_QUERY.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.search;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixSearchView;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;

public class SearchActivity extends BaseActivity {
    private static final String TAG = "SearchActivity";

    private FixSearchView searchView;
    private SearchTrendFragment trendFragment;
    private SearchResultsFragment resultsFragment;

    /**
     * Starts the screen with overridePendingTransition(0, 0), so no window animation plays on
     * entry.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_search);
        // searchView
        searchView = (FixSearchView) findViewById(ResourceIds.AppId.search_view);
        searchView.setVoiceSearch(true);
        searchView.setOnQueryTextListener(new FixSearchView.QueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(final String query) {
                submitQuery(query);
                return false;
            }
        });
        // Closing the search view ends the whole activity. Toggling it open shows the trend list,
        // and toggling it closed does nothing here.
        searchView.setOnSearchViewListener(new FixSearchView.SearchViewListener() {
            @Override
            public final void onSearchViewClosed() {
                finish();
            }

            @Override
            public final void onSearchViewToggled(final boolean open) {
                if (open) {
                    setSearchMode(true);
                }
            }
        });
        // Runs once, just before the first frame: the listener removes itself and puts the search
        // view in its closed state, and returning true lets that frame draw.
        searchView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                searchView.getViewTreeObserver().removeOnPreDrawListener(this);
                searchView.setSearchOpen(false);
                return true;
            }
        });
        getIntent();
        initSearchView(savedInstanceState, searchView);

        // result
        resultsFragment = SearchResultsFragment.newInstance();
        // The results container is filled first and the trend container second. Both fragments
        // stay in fields so that setSearchMode and submitQuery can show, hide or drive them later.
        addFragment(ResourceIds.AppId.search_result_layout, resultsFragment);
        trendFragment = SearchTrendFragment.newInstance();
        addFragment(ResourceIds.AppId.search_trend_layout, trendFragment);
    }

    private static final String KEY_QUERY = "key_query";

    /**
     * A recreated screen gets its query back; the field is only filled, nothing is searched
     * again (the result fragments keep their own state).
     */
    private void initSearchView(Bundle savedInstanceState, FixSearchView searchView) {
        if (savedInstanceState != null) {
            String query = savedInstanceState.getString(KEY_QUERY);
            if (!TextUtils.isEmpty(query)) {
                searchView.setQuery(query, false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (searchView != null) {
            // Saves whatever text is in the field, even an empty string; initSearchView ignores
            // empty values when it restores.
            outState.putString(KEY_QUERY, searchView.queryText.getText().toString());
        }
    }

    /**
     * Entering search mode shows trends, and leaving it hides them and drops focus from the search
     * view. In both cases the results fragment is shown again when isFragmentShown reports the
     * results container.
     */
    private void setSearchMode(final boolean enable) {
        if (enable) {
            showFragment(trendFragment);
        } else {
            hideFragment(trendFragment);
            searchView.clearFocus();
        }
        if (isFragmentShown(ResourceIds.AppId.search_result_layout)) {
            showFragment(resultsFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onSearchDismissed() {
        hideFragment(resultsFragment);
    }

    @Override
    public final void onExitTransition(final Animator.AnimatorListener listener) {
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 9999: voice search request
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            // Only the first recognizer candidate is used, and it only fills the field without
            // submitting. A null list, an empty list or an empty string leaves the field
            // unchanged.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                String result = results.get(0);
                if (!TextUtils.isEmpty(result)) {
                    searchView.setQuery(result, false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final String getScreenName() {
        return "search";
    }

    public final void submitQuery(final String query) {
        searchView.setQuery(query, false);
        // タブ検索
        final SearchResultsFragment f = resultsFragment;
        // All three tab states are set to -1 and the loader's loading flag is turned off before
        // any page hears about the new query.
        f.tabStates[1] = -1;
        f.tabStates[0] = -1;
        f.tabStates[2] = -1;
        f.resultsLoader.setLoading(false);
        // Loops over every page position of the adapter so each tab is told about the query.
        // Null or non-listener fragments are skipped.
        for (int i = 0; i < f.viewPager.getAdapter().getCount(); i++) {
            // This cast requires the pager's adapter to implement FixViewPager.FragmentProvider.
            // Pages that return null or do not implement SearchQueryListener are skipped.
            Fragment fragment = ((FixViewPager.FragmentProvider) f.viewPager.getAdapter()).getFragment(i);
            if (fragment != null && fragment instanceof SearchResultsFragment.SearchQueryListener) {
                ((SearchResultsFragment.SearchQueryListener) fragment).onSearchQuery(query);
            }
        }
        // Once the pages are notified, trends are reloaded and search mode is left, which hides
        // the trend list and clears focus from the field.
        trendFragment.reload();
        setSearchMode(false);
    }

    @Override
    public void onBackPressed() {
        // When either container is reported as shown, back performs the default action; otherwise
        // it only leaves search mode.
        if (isFragmentShown(ResourceIds.AppId.search_result_layout)
                || isFragmentShown(ResourceIds.AppId.search_trend_layout)) {
            super.onBackPressed();
        } else {
            setSearchMode(false);
        }
    }
}
