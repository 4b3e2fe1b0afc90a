/*
 * A Robolectric test for the search screen's suggestions. It stubs one trend keyword and empty
 * search results, then opens SearchActivity directly. Tapping the keyword has to send a movie
 * search. A second SearchActivity then has to show that keyword again in the history, with a
 * Delete button. The toolbar layout and the field's width and hint are checked on that second
 * screen.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class SearchCandidatesTest {

    /** C1: the search screen offers the trend keywords; a tapped keyword is searched and then kept in the search history. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void trendKeywordIsSearchedAndKeptInHistory() throws Exception {
        // One trend keyword, of game type, which the screen offers before anything has been
        // searched.
        StartApp.api.answer("GET", "/external/api/v5/trend-keywords", "[{\"keyword\":\"skyracers\",\"type\":\"game\"}]");
        StartApp.api.answer("GET", "/external/api/v5/search-movies", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-games", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-users", "[]");
        Application app = RuntimeEnvironment.getApplication();
        // Touch mode is set before the screen opens, as a user's tap leaves it, so the field's
        // focus behaves as it does after a toolbar tap.
        new android.app.Instrumentation().setInTouchMode(true);
        Activity search = Screen.open(app, new Intent(app, SearchActivity.class));
        assertTrue(Home.texts(search).toString(), Home.texts(search).contains("skyracers"));

        Home.tap(Home.withText(search.getWindow().getDecorView(), "skyracers"));
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/search-movies", "search_query=skyracers"));
        // A new SearchActivity reads the history saved by the first search.
        Activity again = Screen.open(app, new Intent(app, SearchActivity.class));
        List<String> texts = Home.texts(again);
        Screen.savePng(again, new java.io.File("target/search-history.png"));
        // Only the toolbar's own views are on the toolbar, and the search field below it spans the bar with its hint.
        android.view.View bar = again.findViewById(jp.co.bravolix.openrecviewapp.R.id.search_toolbar);
        android.widget.EditText field = ((SearchView) again.findViewById(jp.co.bravolix.openrecviewapp.R.id.searchBar)).getEditText();
        // The search_view is not visible, and the field is wider than half the toolbar and has a
        // non-empty hint.
        assertTrue(field.getWidth() + " " + field.getHint(), again.findViewById(jp.co.bravolix.openrecviewapp.R.id.search_view).getVisibility() != android.view.View.VISIBLE
                && field.getWidth() > bar.getWidth() / 2 && field.getHint() != null && field.getHint().length() > 0);
        // The keyword has to appear twice, once among the trends and once in the history, so its
        // first and last index differ.
        assertTrue(texts.toString(), texts.contains(again.getString(jp.co.bravolix.openrecviewapp.R.string.search_history))
                && texts.indexOf("skyracers") != texts.lastIndexOf("skyracers"));
        // Only the history's entry offers Delete, beside its keyword.
        android.view.View delete = Home.withText(again.getWindow().getDecorView(), again.getString(jp.co.bravolix.openrecviewapp.R.string.delete));
        // The keyword is looked for inside Delete's own row, so the position check compares the
        // history entry's own views.
        android.view.View keyword = Home.withText(Home.row(delete), "skyracers");
        int[] d = new int[2], k = new int[2];
        delete.getLocationInWindow(d);
        keyword.getLocationInWindow(k);
        // Delete appears only once, and the keyword's right edge, its x plus its width, ends at or
        // before Delete's x.
        assertTrue(texts.toString(), texts.indexOf(again.getString(jp.co.bravolix.openrecviewapp.R.string.delete)) == texts.lastIndexOf(again.getString(jp.co.bravolix.openrecviewapp.R.string.delete))
                && k[0] + keyword.getWidth() <= d[0]);
    }
}
