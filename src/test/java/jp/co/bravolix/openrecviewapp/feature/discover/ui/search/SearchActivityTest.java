/*
 * Robolectric tests for the search screen. A private helper opens it from the launcher toolbar's
 * Search item and submits a word through the field's search action. The tests check the requests
 * sent to the search-movies, search-users and search-games endpoints, the listed results, paging
 * of the channel results, and replacing results on a second search. A generic depth-first finder
 * locates the toolbar, the field and the SearchView in the view tree.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Depth-first, pre-order search that returns the first view of the given type, checking the
     * view itself before its children in child order. It returns null when the tree has no such
     * view. For example, a decor view that is not an EditText leads on to its first child that
     * holds one.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** C1: the toolbar's Search opens the search screen; a submitted query sends search-movies and lists the result; the
     *  field's clear and mic buttons show in turn. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void submittedQueryListsServedMovie() throws Exception {
        // The one movie result is written out in full here rather than taken from a fixture,
        // including its channel object.
        StartApp.api.answer("GET", "/external/api/v5/search-movies",
                "[{\"id\":\"m1\",\"movie_id\":101,\"title\":\"Speedrun practice\",\"is_live\":false,\"total_views\":1200,"
                + "\"published_at\":\"2026-12-01T20:00:00+0900\",\"channel\":{\"id\":\"alice\",\"recxuser_id\":1,"
                + "\"fenronor_user_id\":11,\"nickname\":\"Alice\"}}]");
        // Games and users are answered empty, so only the movie result shows.
        StartApp.api.answer("GET", "/external/api/v5/search-games", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-users", "[]");
        Activity search = search("speedrun");

        // The movie search has to carry the submitted word as search_query.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r ->
                r.path.equals("/external/api/v5/search-movies") && r.query.contains("search_query=speedrun")));
        List<String> texts = Screen.texts(search.getWindow().getDecorView());
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Speedrun practice"));

        // The field with a query shows its clear button, not the mic; a tap on clear empties it and shows the mic,
        // whose tap asks for speech.
        app.databinding.LayoutSearchViewBinding field = find(search.getWindow().getDecorView(), SearchView.class).getBinding();
        Screen.savePng(search, new java.io.File("target/search-query.png"));
        // With a query typed, clear has to be fully shown beside the text, and the mic has to be
        // gone.
        assertTrue(Screen.describe(field.getRoot()).toString(), shown(field.searchClear) && field.searchMic.getVisibility() == View.GONE);
        Home.tap(field.searchClear);
        // After clear, the text is empty, the mic replaces the clear button, and clear is GONE.
        assertTrue(field.searchText.getText().length() == 0 && shown(field.searchMic) && field.searchClear.getVisibility() == View.GONE);
        Home.tap(field.searchMic);
        // The mic tap has to start a speech-recognition intent, which is read from the search
        // activity's shadow.
        assertEquals(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(search).getNextStartedActivity().getAction());
    }

    /** {@code button} is shown with an image and a size, beside the field's text. */
    private static boolean shown(android.widget.ImageView button) {
        // The text field is found through the button's own parent, so the side check compares
        // views in the same row.
        View text = ((View) button.getParent()).findViewById(R.id.searchText);
        // The button has to be visible, have an image and a non-zero size, and its left edge has
        // to start at or after the text's right edge.
        return button.isShown() && button.getDrawable() != null && button.getWidth() > 0 && button.getHeight() > 0
                && Home.inWindow(button).left >= Home.inWindow(text).right;
    }

    /** C1: channel results (the only ones found, so their tab shows) ask the next page at the list's end and show its rows. */
    @Test
    public void channelResultsLoadTheNextPage() throws Exception {
        StringBuilder page = new StringBuilder();
        // Twenty channels, with ids c0 to c19 and names Channel 0 to Channel 19, make a full first
        // page, so the list asks for a second one.
        for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append(Home.res("channel.json").replace("alice", "c" + i).replace("Alice", "Channel " + i));
        StartApp.api.answer("GET", "/external/api/v5/search-movies", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-games", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-users", "[" + page + "]");
        StartApp.api.answer("GET", "/external/api/v5/search-users?page=2", "[" + Home.res("channel.json").replace("Alice", "Zed") + "]");
        StartApp.api.answer("GET", "/external/api/v5/search-users?page=3", "[]");
        Activity search = search("speed");
        // The row holding Channel 0 sits directly in the channel results' RecyclerView.
        RecyclerView list = (RecyclerView) Home.row(Home.withText(search.getWindow().getDecorView(), "Channel 0")).getParent();
        // The first scroll to the last position shows the loading row, which requests page 2. The
        // second scroll reaches the rows appended from that page.
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screen.settle();
        }

        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/search-users", "page=2"));
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("Zed"));
    }

    /** C1: a second search lists its own results (page 1 of the new word), not the first search's. */
    @Test
    public void secondSearchReplacesTheResults() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/search-movies", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-games", "[]");
        StartApp.api.answer("GET", "/external/api/v5/search-users", "[" + Home.res("channel.json") + "]");
        // Only the query for race gets a different channel, so the screen can show which search it
        // listed.
        StartApp.api.answer("GET", "/external/api/v5/search-users?search_query=race", "[" + Home.res("channel.json").replace("alice", "bob").replace("Alice", "Bob") + "]");
        Activity search = search("speed");
        EditText query = find(search.getWindow().getDecorView(), EditText.class);
        query.setText("race");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the new search's requests and list update finish before the texts are read.
        Screen.settle();

        List<String> texts = Screen.texts(search.getWindow().getDecorView());
        // The new word's channel has to be shown, and the first search's channel has to be gone.
        assertTrue(texts.toString(), texts.contains("Bob") && !texts.contains("Alice"));
        // The second search's movie request has to start again from page 1, with sort=created_at.
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/search-movies", "search_query=race&sort=created_at&page=1"));
    }

    /** Opens the search screen from the launcher's toolbar and submits {@code word}. */
    private static Activity search(String word) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Toolbar toolbar = find(top.getWindow().getDecorView(), Toolbar.class);
        // Performs the toolbar's Search item. This only records the search activity's intent,
        // which is opened below.
        toolbar.getMenu().performIdentifierAction(R.id.menuItem_toolbar_search, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        // A user who taps the toolbar is in touch mode, where a cleared focus stays cleared.
        new android.app.Instrumentation().setInTouchMode(true);
        Activity search = Screen.open(app, started);
        // Fails early if the Search item opened a different screen.
        assertTrue(String.valueOf(search), search instanceof SearchActivity);

        EditText query = find(search.getWindow().getDecorView(), EditText.class);
        query.setText(word);
        // Submits the word as the keyboard's search action would, and settle lets the result
        // requests finish before the caller reads the screen.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.settle();
        return search;
    }
}
