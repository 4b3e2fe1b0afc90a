/*
 * Drives the playlist detail screen against canned API answers and checks its header, its menus,
 * editing, removing a movie and the add-to-playlist sheet. The helpers are shared: json loads
 * fixtures, find and the click overloads locate text and tap it through the window, and open
 * starts the screen with a saved login. manageDialog builds on open and addToPlaylist to reach the
 * add sheet, and submitSheet finishes either the edit sheet or the create sheet. Each test
 * registers its StartApp.api answers before opening the screen, then asserts on
 * StartApp.api.requests().
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.playlist.databinding.PlaylistEditBinding;
import app.playlist.detail.ui.PlaylistItemMenuDialog;
import app.playlist.detail.ui.PlaylistMenuDialog;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaylistDetailActivityTest {

    /**
     * Reads a fixture from the classpath under /chan/ as UTF-8. If the resource is missing,
     * getResourceAsStream returns null and readAllBytes throws a NullPointerException. The
     * try-with-resources block closes the stream either way.
     */
    static String json(String name) throws IOException {
        try (InputStream in = PlaylistDetailActivityTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. Only the matched view's
     * own visibility is checked: a hidden ViewGroup is still searched, so a visible TextView under
     * an invisible parent can match. Returns null when nothing matches.
     */
    static View find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the middle of the text as a finger would: the view under it that takes clicks gets the tap. */
    public static void click(View root, String text) {
        // Settles first so that pending layout and data are in place before the search; if the
        // text is not found, click(View) receives null and throws.
        Screen.settle();
        click(find(root, text));
    }

    /** Taps the middle of {@code v} through its window: whatever takes clicks there gets the tap. */
    public static void click(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Aims at the centre of v in window coordinates. For a view at (10, 40) that is 100 wide
        // and 30 tall, x = 10 + 50 = 60 and y = 40 + 15 = 55.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The down and up events go to the root view rather than to v, so normal hit testing
        // decides who gets the tap. A view covering v would take it, which performClick could
        // never show. The up event is timed 50 ms after the down.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screen.settle();
    }

    static PlaylistDetailActivity open(String channelId) throws Exception {
        // Saves a login session and answers the session POST, so the screen opens as a signed-in
        // user; playlist_id is always p1 and only the channel varies.
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        Application app = RuntimeEnvironment.getApplication();
        // as PlaylistNavigator.openMessage opens it from a channel's playlist tab
        return (PlaylistDetailActivity) Screen.open(app, new Intent(app, PlaylistDetailActivity.class)
                .putExtra("playlist_id", "p1").putExtra("channel_id", channelId));
    }

    /** F1: a channel's playlist shows its header and movies; the header menu and a movie's menu open. */
    @Test
    public void openingAPlaylistShowsHeaderItemsAndMenus() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/playlists/p1", json("playlist_two_movies.json"));
        PlaylistDetailActivity activity = open("ch1");

        List<String> shown = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Best runs") && shown.contains("Playlist count 2 Movie"));
        assertTrue(shown.toString(), shown.contains("One"));

        // readable: the header's texts one under another, a movie row only as tall as its content
        app.playlist.databinding.TintedFormBinding info = activity.getBinding().playlistInfo;
        // Layout check: each lower header element must start at or below the bottom of the one
        // above it, so the texts stack instead of overlapping.
        assertTrue(info.label.getTop() >= info.label3.getBottom() && info.iconView.getTop() >= info.label4.getBottom());
        View row = (View) activity.findViewById(R.id.container).getParent();
        // The first movie row is the parent of the first container view; its height in pixels must
        // stay under 200.
        assertTrue(row.getHeight() + "", row.getHeight() < 200);

        activity.getBinding().playlistInfo.rightIcon.performClick();
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof PlaylistMenuDialog);
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Delete playlist"));
        activity.findViewById(R.id.container).performClick();
        Dialog itemMenu = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(itemMenu), itemMenu instanceof PlaylistItemMenuDialog);
        assertTrue(Screen.texts(itemMenu.getWindow().getDecorView()).contains("Add to playlist favorite"));
    }

    /** F5: in one's own playlist a movie's menu removes it: DELETE of its entry, then the playlist is asked again. */
    @Test
    public void ownPlaylistItemMenuRemovesTheMovie() throws Exception {
        // The saved channel and the opened channel are both "me", and the screen then loads from
        // the users/me playlist path, which is the path answered here and counted below.
        KoinJavaComponent.get(AppPreferences.class).setChannelId("me");
        StartApp.api.answer("GET", "/api/v5/users/me/playlists/p1", json("my_playlist.json"));
        StartApp.api.answer("DELETE", "/api/v5/users/me/playlists/p1/playlist_movies/77", "{\"status\": 0}");
        PlaylistDetailActivity activity = open("me");
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("One"));

        activity.findViewById(R.id.container).performClick();
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Remove from playlist"));
        ShadowDialog.getLatestDialog().findViewById(R.id.value).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("DELETE") && r.path.equals("/api/v5/users/me/playlists/p1/playlist_movies/77")));
        // At least two GETs means the first load plus one more after the DELETE, so the list was
        // asked for again once the movie was removed.
        assertTrue(StartApp.api.requests().stream()
                .filter(r -> r.method.equals("GET") && r.path.equals("/api/v5/users/me/playlists/p1")).count() >= 2);
    }

    /** F3: the header menu's Edit opens the edit sheet with the name field; Save sends the new name. */
    @Test
    public void editFromTheMenuSendsTheNewName() throws Exception {
        KoinJavaComponent.get(AppPreferences.class).setChannelId("me");
        StartApp.api.answer("GET", "/api/v5/users/me/playlists/p1", json("my_playlist.json"));
        StartApp.api.answer("PUT", "/api/v5/users/me/playlists/p1", json("created_playlist.json"));
        PlaylistDetailActivity activity = open("me");
        activity.getBinding().playlistInfo.rightIcon.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Edit playlist");

        submitSheet(activity.getSupportFragmentManager().findFragmentByTag("TAG"), "Renamed", "Save", "PUT", "/api/v5/users/me/playlists/p1");
    }

    /** Types {@code name} in the playlist sheet that {@code sheetFragment} shows, taps {@code button} and expects it sent. */
    static void submitSheet(Fragment sheetFragment, String name, String button, String method, String path) {
        // Reads the data binding of the sheet fragment's view. The name field must be a direct
        // child of bottomSheet and have a height, meaning it was laid out and could take input.
        PlaylistEditBinding sheet = DataBindingUtil.getBinding(sheetFragment.requireView());
        assertTrue(sheet.titleEdit.getParent() == sheet.bottomSheet && sheet.titleEdit.getHeight() > 0);
        sheet.titleEdit.setText(name);
        click(sheet.bottomSheet, button);
        // The body check looks for title= followed by the name as typed, so a name that the
        // request writes in another form (spaces or symbols, for example) would not match.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals(method) && r.path.equals(path) && r.body.contains("title=" + name)));
    }

    static Fragment manageDialog() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/playlists/p1", json("playlist_two_movies.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/playlists?playlist_type=movie&movie_id=m1&limit=40&offset=0", json("manage_playlists.json"));
        // The second page, at offset 40, answers with no items, which gives the user's playlist
        // list an end. The favourites GET also returns no items, so the movie starts out not
        // marked as a favourite.
        StartApp.api.answer("GET", "/api/v5/users/me/playlists?playlist_type=movie&movie_id=m1&limit=40&offset=40", "{\"status\": 0, \"data\": {\"type\": \"playlists\", \"items\": []}}");
        StartApp.api.answer("GET", "/api/v5/users/me/favorites/m1", "{\"status\": 0, \"data\": {\"type\": \"movies\", \"items\": []}}");
        return addToPlaylist(open("ch1"));
    }

    /** Opens the add-to-playlist sheet from the first movie's menu on {@code activity}. */
    static DialogFragment addToPlaylist(PlaylistDetailActivity activity) {
        // A click on the first movie's container opens its item menu. The sheet is then found by
        // the fragment tag "TAG", which the cast assumes is a DialogFragment.
        activity.findViewById(R.id.container).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to playlist favorite");
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
    }

    /** F4: a movie's "add to playlist" ticks the user's playlist that holds it; a tap ticks another, Save adds the movie there.
     *  D8: See later ticked and saved adds the movie to the favourites (POST); reopened as a favourite, unticked and saved, removes it (DELETE). */
    @Test
    public void addToPlaylistTicksHeldPlaylistAndSavesATappedOne() throws Exception {
        // Reuses the created-playlist fixture with its id text replaced by p2, so the answer names
        // the playlist the movie is added to.
        StartApp.api.answer("POST", "/api/v5/users/me/playlists/p2/movies/m1", json("created_playlist.json").replace("p9", "p2"));
        String m1 = "{\"status\": 0, \"data\": {\"type\": \"movies\", \"items\": [{\"id\": \"m1\", \"movie_id\": 501, \"title\": \"One\", \"channel\": {\"id\": \"ch1\", \"recxuser_id\": 1, \"fenronor_user_id\": 1}}]}}";
        StartApp.api.answer("POST", "/api/v5/users/me/favorites/m1", m1);
        StartApp.api.answer("DELETE", "/api/v5/users/me/favorites/m1", "{\"status\": 0}");
        DialogFragment dialog = (DialogFragment) manageDialog();
        PlaylistDetailActivity activity = (PlaylistDetailActivity) dialog.requireActivity();
        View sheet = dialog.getDialog().getWindow().getDecorView();
        // The sheet opens partly collapsed; expanding it lays out the lower rows so that a tap
        // through the window can reach them.
        BottomSheetBehavior.from(sheet.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED); // as a drag up does
        View later = find(sheet, "Later");
        // The tick box is taken as the first child of the row that holds the label. The next
        // assertions then expect the held playlist ticked and Later not.
        CheckBox laterTick = (CheckBox) ((ViewGroup) later.getParent()).getChildAt(0);
        assertTrue(((CheckBox) ((ViewGroup) find(sheet, "Best runs").getParent()).getChildAt(0)).isChecked() && !laterTick.isChecked());
        // The label must start at or to the right of its tick box's right edge, so the two do not
        // overlap.
        assertTrue(later.getLeft() >= laterTick.getRight());

        click(sheet, "Later");
        assertTrue(laterTick.isChecked());
        click(sheet, "See later");
        click(sheet, "Save");
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/v5/users/me/playlists/p2/movies/m1")));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().toString().contains("POST /api/v5/users/me/favorites/m1")
                && !StartApp.api.requests().toString().contains("DELETE /api/v5/users/me/favorites/m1"));
        assertFalse("saved, the sheet closes", dialog.isAdded());

        // Now the favourites GET returns m1, so the reopened sheet starts with See later ticked;
        // tapping it unticks it, and Save must then send the DELETE.
        StartApp.api.answer("GET", "/api/v5/users/me/favorites/m1", m1);
        sheet = addToPlaylist(activity).getDialog().getWindow().getDecorView();
        BottomSheetBehavior.from(sheet.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        click(sheet, "See later");
        click(sheet, "Save");
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().toString().contains("DELETE /api/v5/users/me/favorites/m1"));
    }

    /** F2: a tap on "New playlist" in the add-to-playlist dialog shows the create sheet with its name field; Create sends the playlist. */
    @Test
    public void newPlaylistFromTheAddDialogSendsIt() throws Exception {
        StartApp.api.answer("POST", "/api/v5/users/me/playlists", json("created_playlist.json"));
        Fragment dialog = manageDialog();
        // Asserted first so that an absent row fails here with a clear message rather than as a
        // null inside click.
        assertTrue(find(dialog.requireView(), "New playlist") != null);
        click(dialog.requireView(), "New playlist"); // a tap on the words

        // The create sheet is a child fragment of the add dialog, tagged "create", unlike the edit
        // sheet, which hangs off the activity under "TAG".
        submitSheet(dialog.getChildFragmentManager().findFragmentByTag("create"), "Mine", "Create", "POST", "/api/v5/users/me/playlists");
    }

    /** F2: for a movie only premium members may add to a new playlist, a free member's tap on "New playlist" shows the
     *  premium appeal, apart from the page; its close (an image with a size) closes it. */
    @Test
    public void newPlaylistForPremiumOnlyMovieShowsTheAppeal() throws Exception {
        // Marking m1 as premium-only is what turns the New playlist tap into the appeal dialog
        // instead of the create sheet.
        StartApp.api.answer("GET", "/external/api/v5/movies/m1", "{\"id\": \"m1\", \"playlist_use_target\": \"premium\"}");
        Fragment dialog = manageDialog();
        click(dialog.requireView(), "New playlist");
        Dialog appeal = ShadowDialog.getLatestDialog();
        View close = appeal.findViewById(R.id.close_button);
        assertTrue(String.valueOf(close), close != null && appeal.isShowing());
        Screen.savePng(appeal.getWindow().getDecorView(), new java.io.File("target/playlist-appeal.png"));
        // The close control must be visible, have a drawable and a non-zero size, and sit on a
        // parent with a background, so a user can see it and tap it.
        assertTrue(Screen.describe(appeal.getWindow().getDecorView()).toString(), close.isShown() && ((android.widget.ImageView) close).getDrawable() != null
                && close.getWidth() > 0 && close.getHeight() > 0 && ((View) close.getParent()).getBackground() != null);
        home.Home.tap(close);
        assertFalse(appeal.isShowing());
    }
}

