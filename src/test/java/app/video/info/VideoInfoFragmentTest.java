/*
 * Checks the live player's Detail tab under Robolectric, using answers registered on StartApp.api.
 * The tests cover adding the movie to a playlist, following and unfollowing its channel with the
 * cast offer, the cast card, and the login bar a guest sees on a locked archive. find and
 * clickableIn walk a view tree depth first, in child order, and return the first match or null.
 * click climbs from a view to its nearest clickable ancestor. sent searches the recorded requests
 * by method and exact path. Each test registers its answers before the screen or tap that fetches
 * them, and calls Screen.settle after each action before checking.
 */
package app.video.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.box;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoInfoFragmentTest {

    /**
     * Method and path must match exactly, and a request recorded at any earlier step of the test
     * counts.
     */
    static boolean sent(String method, String path) {
        return StartApp.api.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
    }

    /** The first view under {@code root} showing {@code text}. */
    static View find(View root, String text) {
        // contentEquals compares the shown CharSequence character by character, so styled text
        // matches too. The root is checked before its children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first clickable view in {@code root} (a compound button takes clicks on an inner view). */
    public static View clickableIn(View root) {
        // A clickable root is returned before its children are searched, so a clickable container
        // wins over a clickable child inside it.
        if (root.isClickable()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickableIn(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks {@code view}, or the nearest clickable view holding it. */
    static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // The loop above stops at the first clickable view, or at the top view whose parent is not
        // a View. performClick then runs even if that top view is not clickable, and settle lets
        // posted work finish.
        view.performClick();
        Screen.settle();
    }

    /** D8: a tap on the info tab's add-to-playlist part opens the playlist sheet; a ticked playlist gets the movie, and follow follows the channel,
     *  offers to follow its casts too (a card), and its row then offers Unfollow (a tap and a confirmation unfollow it); a cast shows as a card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void favouriteToPlaylistAndFollow() throws Exception {
        signIn();
        // One empty movie list is shared as the answer body for both the favourites lookup and the
        // playlist add.
        String empty = "{\"status\": 0, \"data\": {\"type\": \"movies\", \"items\": []}}";
        StartApp.api.answer("GET", "/api/v5/users/me/playlists", "{\"status\": 0, \"data\": {\"type\": \"playlists\", \"items\": []}}");
        // This answer is keyed by its full query string: movie lv7k2x, limit 40, offset 0.
        StartApp.api.answer("GET", "/api/v5/users/me/playlists?playlist_type=movie&movie_id=lv7k2x&limit=40&offset=0", json("playlists.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/favorites/lv7k2x", empty);
        StartApp.api.answer("POST", "/api/v5/users/me/playlists/p2/movies/lv7k2x", empty);
        // The follow answer carries channel ch_mira with 501 in both user id fields.
        StartApp.api.answer("POST", "/api/v5/users/me/follows/ch_mira", "{\"status\": 0, \"data\": {\"type\": \"item\", \"items\": [{\"id\": \"ch_mira\", \"recxuser_id\": 501, \"fenronor_user_id\": 501}]}}");
        // A casts array holding one live, official cast member is spliced in right after the first
        // brace of movie_live.json, so the movie gains a casts field without editing the file.
        VideoPlayerActivity activity = openLive(json("movie_live.json").replaceFirst("\\{",
                "{\"casts\": [{\"id\": \"ch_kai\", \"recxuser_id\": 502, \"fenronor_user_id\": 502, \"nickname\": \"Kai Ota\", \"is_live\": true, \"is_official\": true}], "));
        // orElseThrow fails the test at once if the info tab has not been added.
        VideoInfoFragment tab = (VideoInfoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoInfoFragment).findFirst().orElseThrow();
        // The Detail tab's title row: the title and the add-to-playlist part each in sight, and a finger's tap on the latter.
        activity.viewPager.setCurrentItem(0, false);
        // Settling after switching to page 0 without animation lets the Detail tab lay out before
        // its boxes are read.
        Screen.settle();
        View part = tab.getView().findViewById(R.id.video_info_title_favorite_layout);
        android.graphics.Rect page = box(tab.getView()), title = box(tab.getView().findViewById(R.id.video_info_title_text_title)),
                add = new android.graphics.Rect();
        // the part is drawn whole within the page, not clipped below it
        assertTrue(title + " " + add + " " + page, !title.isEmpty() && page.contains(title) && part.getGlobalVisibleRect(add)
                && add.height() == part.getHeight() && part.getHeight() > 0 && page.contains(add) && title.bottom <= add.top);
        // The tab's texts must include the movie's metadata string exactly as the activity holds
        // it.
        assertTrue(Screen.texts(tab.getView()).toString(), Screen.texts(tab.getView()).contains(activity.getMovie2().getMetaData()));
        Screen.savePng(activity, new java.io.File("target/video-info.png"));
        android.widget.ImageView viewers = tab.getView().findViewById(R.id.video_info_title_image_viewers);
        // The viewers icon must be shown, have a drawable and have a nonzero box.
        assertTrue(box(viewers).toString(), viewers.isShown() && viewers.getDrawable() != null && box(viewers).width() > 0 && box(viewers).height() > 0);
        // A finger's tap on its words, through the window.
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(tab.getView(), activity.getString(R.string.add_to_playlist));
        // The playlist sheet is a child fragment of the tab, found by the tag TAG.
        Fragment sheet = tab.getChildFragmentManager().findFragmentByTag("TAG");
        View sheetView = sheet.getView();
        assertTrue(Screen.describe(sheetView).toString(), Screen.texts(sheetView).contains("Later"));
        // Ticks the playlist labelled Later; the save below must then post the movie to playlist
        // p2.
        click(find(sheetView, "Later"));
        View manage = sheet.getChildFragmentManager().findFragmentByTag("movie_manage").getView();
        // The save button is reached through the data binding that the manage fragment's root
        // keeps as a tag; clickableIn then finds the part of it that takes the click.
        View save = ((app.playlist.databinding.SaveFormBindingImpl) manage.getTag(R.id.dataBinding)).saveButton;
        click(clickableIn(save));
        assertTrue(StartApp.api.requests().toString(), sent("POST", "/api/v5/users/me/playlists/p2/movies/lv7k2x"));

        // A RecyclerView binds rows only around the scrolled position, so positions 0 to 5 are
        // tried in turn until the follow button exists.
        for (int i = 0; i < 6 && tab.getView().findViewById(R.id.user_follow) == null; i++) {
            tab.recyclerView.scrollToPosition(i);
            Screen.settle();
        }
        View follow = tab.getView().findViewById(R.id.user_follow);
        assertTrue(Screen.describe(tab.getView()).toString(), follow != null);
        follow.performClick();
        Screen.settle();
        // The follow click must post to the channel ch_mira's follow path.
        assertTrue(StartApp.api.requests().toString(), sent("POST", "/api/v5/users/me/follows/ch_mira"));
        // The offer to follow the casts too shows as a card wide enough for its words.
        View castCard = ((androidx.fragment.app.DialogFragment) tab.getParentFragmentManager().findFragmentByTag("VideoInfoFragment")).getDialog().getWindow().getDecorView();
        Screen.savePng(castCard, new java.io.File("target/cast-follow.png"));
        TextView castTitle = castCard.findViewById(R.id.cast_follow_title), followAll = (TextView) home.Home.withText(castCard, activity.getString(R.string.follow_all));
        // The card must be at least 240 dp wide after scaling by density (480 px at density 2).
        // The title must have a size, and Follow all must fit on one line.
        assertTrue(castCard.getWidth() + " " + castTitle.getWidth() + " " + followAll.getLineCount(), castCard.getWidth() >= 240 * activity.getResources().getDisplayMetrics().density
                && castTitle.getWidth() > 0 && castTitle.getHeight() > 0 && followAll.getLineCount() == 1);
        // Now followed, the channel's row offers the unfollow word and the bell, each with a size beside the name;
        // a finger's tap on the word, confirmed, unfollows.
        StartApp.api.answer("DELETE", "/api/v5/users/me/follows/ch_mira", "{\"status\": 0}");
        TextView unfollow = tab.getView().findViewById(R.id.user_unfollow), channelName = tab.getView().findViewById(R.id.user_text_name);
        // Scrolls to the adapter position of the row that holds the unfollow word, so that row is
        // on screen when the boxes are taken.
        tab.recyclerView.scrollToPosition(tab.recyclerView.getChildAdapterPosition(home.Home.row(unfollow)));
        Screen.settle();
        View bell = tab.getView().findViewById(R.id.user_follow_notified);
        Screen.savePng(activity, new java.io.File("target/video-info-followed.png"));
        float dp = activity.getResources().getDisplayMetrics().density;
        android.graphics.Rect word = box(unfollow), bellBox = box(bell), nameBox = box(channelName);
        // The word must be at least 32 dp tall (64 px at density 2) and lie right of the name, and
        // it must not overlap the bell.
        assertTrue(word + " " + bellBox + " " + nameBox, unfollow.isShown() && unfollow.getText().length() > 0 && word.height() >= 32 * dp
                && bell.isShown() && bellBox.width() > 0 && bellBox.height() > 0 && nameBox.right <= word.left && !android.graphics.Rect.intersects(word, bellBox));
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(tab.getView(), unfollow.getText().toString());
        // The confirmation is the latest dialog shown. It may be either AlertDialog class, and
        // button -1 is BUTTON_POSITIVE in both.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        (confirm instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) confirm).getButton(-1)
                : ((android.app.AlertDialog) confirm).getButton(-1)).performClick();
        // The delete may take more than one settle to be sent, so up to 20 settles are run,
        // stopping once it is recorded.
        for (int i = 0; i < 20 && !sent("DELETE", "/api/v5/users/me/follows/ch_mira"); i++) Screen.settle();
        assertTrue(StartApp.api.requests().toString(), sent("DELETE", "/api/v5/users/me/follows/ch_mira"));

        // the cast card: the icon on top, the name under it, the follow word in its tap area
        View name = null;
        // Scrolls positions 0 to 11 until some view shows the cast member's nickname; name stays
        // null if none does.
        for (int i = 0; i < 12 && (name = find(tab.getView(), "Kai Ota")) == null; i++) {
            tab.recyclerView.scrollToPosition(i);
            Screen.settle();
        }
        // The card's binding is kept as a tag on the name's parent, and it gives access to the
        // card's views.
        app.databinding2.UserItemBinding card = (app.databinding2.UserItemBinding) ((View) name.getParent()).getTag(R.id.dataBinding);
        // The icon must be above the name and the name above the container. The follow button must
        // be exactly as wide as its container, and the whole card narrower than half the tab.
        assertTrue(card.iconView.getHeight() > 0 && card.liveIndicator.getWidth() > 0 && card.officialBadge.getWidth() > 0
                && name.getTop() >= card.iconView.getBottom() && card.container.getTop() >= name.getBottom()
                && card.followButton.getWidth() == card.container.getWidth() && card.getRoot().getWidth() < tab.getView().getWidth() / 2);
    }

    /** D8: a guest's locked archive: the Detail tab's login bar shows its word with a size, and a finger's tap on it opens the login screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lockedArchiveOffersLogin() throws Exception {
        // Text replacement makes the archive fixture live with movie_type 1. The same edited JSON
        // then answers the movie path and is listed on the home screen.
        String movie = json("movie_archive.json").replace("\"is_live\": false", "\"is_live\": true").replace("\"movie_type\": \"8\"", "\"movie_type\": \"1\"");
        StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z", movie);
        StartApp.api.answer("GET", "/api/v5/movies/ar5q1z/detail", json("movie_archive_detail.json"));
        VideoPlayerActivity activity = jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openFromHome("Replay of Halvard Pass",
                "/external/api/v5/pickup-movies", "[" + movie.replace("+09:00", "+0900") + "]");
        // Page 0 is the Detail tab; false skips the page animation, so one settle is enough to lay
        // it out.
        activity.viewPager.setCurrentItem(0, false);
        Screen.settle();
        VideoInfoFragment tab = (VideoInfoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoInfoFragment).findFirst().orElseThrow();
        Screen.savePng(activity, new java.io.File("target/video-info-archive.png"));
        TextView bar = tab.getView().findViewById(R.id.video_info_tab_archive_no_login_bar);
        // The bar must be shown, carry text and be at least 32 dp tall.
        assertTrue(Screen.describe(tab.getView()).toString(), bar != null && bar.isShown() && bar.getText().length() > 0
                && box(bar).height() >= 32 * activity.getResources().getDisplayMetrics().density);
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(tab.getView(), bar.getText().toString());
        // The login screen is matched by the class-name suffix of the next started intent; that
        // screen is not run.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith(".LoginActivity"));
    }
}
