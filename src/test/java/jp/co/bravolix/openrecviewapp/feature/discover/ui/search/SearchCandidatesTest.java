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
    public void trendKeywordIsSearchedAndKeptInHistory() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/trend-keywords", "[{\"keyword\":\"skyracers\",\"type\":\"game\"}]");
        StartApp.api.answer("GET", "/external/api/v5/search-movies", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-games", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-users", "[]");
        Application app = RuntimeEnvironment.getApplication();
        new android.app.Instrumentation().setInTouchMode(true);
        Activity search = Screen.open(app, new Intent(app, SearchActivity.class));
        assertTrue(Home.texts(search).toString(), Home.texts(search).contains("skyracers"));

        Home.tap(Home.withText(search.getWindow().getDecorView(), "skyracers"));
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/search-movies", "search_query=skyracers"));
        Activity again = Screen.open(app, new Intent(app, SearchActivity.class));
        List<String> texts = Home.texts(again);
        assertTrue(texts.toString(), texts.contains(again.getString(jp.co.bravolix.openrecviewapp.R.string.search_history))
                && texts.indexOf("skyracers") != texts.lastIndexOf("skyracers"));
    }
}
