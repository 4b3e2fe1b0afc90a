/*
 * Goes from the home's search orb into the TV search, submits a query, and checks both the
 * requests and the results. The submitted text is sent to the movie search and the user search.
 * The first result row holds the found movies, and clicking one starts the player with that movie
 * as a serializable extra.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.leanback.app.RowsFragment;

import androidx.leanback.widget.ListRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TVMainActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TvJobs;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TVSearchActivityTest {

    /** L2: the search orb of the home opens the search; a query sends the searches and shows the found movies, one of which opens the player. */
    @Test
    public void searchFromHomeShowsFoundMovies() throws Exception {
        TVMainActivity home = TvJobs.openHome();
        // The answer is registered after the home opens and before any search, so only the search
        // request gets it.
        StartApp.api.answer("GET", "/external/api/v5/search-movies", TvJobs.json("search.json"));
        // Clicking the title view's search affordance is how the home starts the search activity.
        TvJobs.browse(home).getTitleViewAdapter().getSearchAffordanceView().performClick();
        Activity search = TvJobs.next(home);

        TVSearchFragment fragment = (TVSearchFragment) search.getFragmentManager().findFragmentById(R.id.tv_search_fragment);
        // Submitting the query calls onQueryTextSubmit directly, without going through the
        // keyboard.
        fragment.onQueryTextSubmit("kart");
        Screen.settle();

        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/external/api/v5/search-movies")
                && r.query.contains("search_query=kart")));
        // The same query also triggers a user search, checked here by path only.
        assertTrue(TvJobs.sent("GET", "/external/api/v5/search-users"));
        ListRow first = (ListRow) fragment.getResultsAdapter().get(0);
        assertEquals("Kart final", ((Movie) first.getAdapter().get(0)).getMetaData());

        // a found movie opens the player on it
        RowsFragment results = (RowsFragment) fragment.getChildFragmentManager().findFragmentById(androidx.leanback.R.id.lb_results_frame);
        // The clicked item comes from the first row, so the player must receive movie 21 from
        // search.json.
        results.getOnItemViewClickedListener().onItemClicked(null, first.getAdapter().get(0), null, first);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(TVVideoPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(21, ((Movie) opened.getSerializableExtra("extra_movie")).getMovieId());
    }
}
