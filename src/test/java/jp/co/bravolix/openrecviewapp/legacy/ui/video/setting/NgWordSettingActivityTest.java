/*
 * Checks the screen that lists and adds words: what it shows at first, how it is laid out, that a
 * one-letter word is refused without any request, and that a longer word goes out as one add
 * request. It also checks that a failed refresh keeps the words already shown. The list and add
 * answers are set on StartApp.api before the screen opens, and adds() counts the add requests
 * recorded by StartApp.api.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class NgWordSettingActivityTest {

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * tree holds none.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /**
     * Matches on the path's ending, so add requests under the /viewapp prefix are counted too.
     */
    private static int adds() {
        int n = 0;
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.endsWith("/api/v3/banned_word/add")) n++;
        return n;
    }

    @Test
    public void listsTheWordsAndAddsANewOneButRefusesAOneLetterWord() throws Exception {
        StartApp.api.answer("GET", "/viewapp/api/v3/banned_word/list",
                "{\"banned_word_list\":[{\"banned_word_id\":7,\"banned_word\":\"spamword\"}]}");
        StartApp.api.answer("POST", "/viewapp/api/v3/banned_word/add", "{\"status\":0}");
        Activity a = Screen.open(RuntimeEnvironment.getApplication(),
                new Intent(RuntimeEnvironment.getApplication(), NgWordSettingActivity.class));
        View root = a.getWindow().getDecorView();
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("spamword"));
        // Checks the vertical order of the two views; the message states what a failure means.
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.ngword_setting_container), a.findViewById(R.id.ngword_setting_toolbar)));
        stubs.start.Screen.savePng(a, new java.io.File("target/ngword.png"));

        EditText input = edit(root);
        // The input must be wider than half the root; for a root 1080 wide, that means more than
        // 540.
        assertTrue("the input takes the row's width", input.getWidth() > root.getWidth() / 2);
        input.setText("x");
        // Sends the Done action as the keyboard would, which is how this screen submits a word.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screen.settle();
        // A one-letter word is refused before any request is sent, and the length error is shown.
        assertEquals(0, adds());
        assertTrue(Screen.texts(root).contains(a.getString(R.string.error_message_ngword_length)));

        // The input is looked up again from the current view tree before the second entry.
        input = edit(root);
        input.setText("badword");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screen.settle();
        assertEquals(1, adds());
        for (StandInServer.Request r : StartApp.api.requests()) {
            // Every add request must carry only the form field banned_word with the typed word.
            if (r.path.endsWith("/banned_word/add")) assertEquals("banned_word=badword", r.body);
        }
    }

    /** A refresh whose list request fails keeps the listed words, so a word added next joins them. */
    @Test
    public void aFailedRefreshKeepsTheListedWords() throws Exception {
        StartApp.api.answer("GET", "/viewapp/api/v3/banned_word/list",
                "{\"banned_word_list\":[{\"banned_word_id\":7,\"banned_word\":\"spamword\"}]}");
        StartApp.api.answer("POST", "/viewapp/api/v3/banned_word/add", "{\"banned_word_id\":8,\"banned_word\":\"badword\"}");
        Activity a = Screen.open(RuntimeEnvironment.getApplication(),
                new Intent(RuntimeEnvironment.getApplication(), NgWordSettingActivity.class));
        // The failing answer is set only after the screen opens, so the first list loads and only
        // the refresh fails.
        StartApp.api.answer("GET", "/viewapp/api/v3/banned_word/list", 500, "{}");
        ((app.norlalia.NgWordSettingFragment) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.ngword_setting_container)).canRefresh();
        Screen.settle();
        View root = a.getWindow().getDecorView();
        EditText input = edit(root);
        input.setText("badword");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screen.settle();
        // Both words showing means the failed refresh kept the first list and the added word
        // joined it.
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("badword") && Screen.texts(root).contains("spamword"));
    }
}
