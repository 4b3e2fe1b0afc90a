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

    static boolean sent(String method, String path) {
        return StartApp.api.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
    }

    /** The first view under {@code root} showing {@code text}. */
    static View find(View root, String text) {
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
        view.performClick();
        Screen.settle();
    }

    /** D8: a tap on the info tab's add-to-playlist part opens the playlist sheet; a ticked playlist gets the movie, and follow follows the channel; a cast shows as a card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void favouriteToPlaylistAndFollow() throws Exception {
        signIn();
        String empty = "{\"status\": 0, \"data\": {\"type\": \"movies\", \"items\": []}}";
        StartApp.api.answer("GET", "/api/v5/users/me/playlists", "{\"status\": 0, \"data\": {\"type\": \"playlists\", \"items\": []}}");
        StartApp.api.answer("GET", "/api/v5/users/me/playlists?playlist_type=movie&movie_id=lv7k2x&limit=40&offset=0", json("playlists.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/favorites/lv7k2x", empty);
        StartApp.api.answer("POST", "/api/v5/users/me/playlists/p2/movies/lv7k2x", empty);
        VideoPlayerActivity activity = openLive(json("movie_live.json").replaceFirst("\\{",
                "{\"casts\": [{\"id\": \"ch_kai\", \"recxuser_id\": 502, \"fenronor_user_id\": 502, \"nickname\": \"Kai Ota\", \"is_live\": true, \"is_official\": true}], "));
        VideoInfoFragment tab = (VideoInfoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoInfoFragment).findFirst().orElseThrow();
        // The Detail tab's title row: the title and the add-to-playlist part each in sight, and a finger's tap on the latter.
        activity.viewPager.setCurrentItem(0, false);
        Screen.settle();
        View part = tab.getView().findViewById(R.id.video_info_title_favorite_layout);
        android.graphics.Rect page = box(tab.getView()), title = box(tab.getView().findViewById(R.id.video_info_title_text_title)),
                add = new android.graphics.Rect();
        // the part is drawn whole within the page, not clipped below it
        assertTrue(title + " " + add + " " + page, !title.isEmpty() && page.contains(title) && part.getGlobalVisibleRect(add)
                && add.height() == part.getHeight() && part.getHeight() > 0 && page.contains(add) && title.bottom <= add.top);
        assertTrue(Screen.texts(tab.getView()).toString(), Screen.texts(tab.getView()).contains(activity.getMovie2().getMetaData()));
        Screen.savePng(activity, new java.io.File("target/video-info.png"));
        // A finger's tap on its words, through the window.
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(tab.getView(), activity.getString(R.string.add_to_playlist));
        Fragment sheet = tab.getChildFragmentManager().findFragmentByTag("TAG");
        View sheetView = sheet.getView();
        assertTrue(Screen.describe(sheetView).toString(), Screen.texts(sheetView).contains("Later"));
        click(find(sheetView, "Later"));
        View manage = sheet.getChildFragmentManager().findFragmentByTag("movie_manage").getView();
        View save = ((app.playlist.databinding.SaveFormBindingImpl) manage.getTag(R.id.dataBinding)).saveButton;
        click(clickableIn(save));
        assertTrue(StartApp.api.requests().toString(), sent("POST", "/api/v5/users/me/playlists/p2/movies/lv7k2x"));

        for (int i = 0; i < 6 && tab.getView().findViewById(R.id.user_follow) == null; i++) {
            tab.recyclerView.scrollToPosition(i);
            Screen.settle();
        }
        View follow = tab.getView().findViewById(R.id.user_follow);
        assertTrue(Screen.describe(tab.getView()).toString(), follow != null);
        follow.performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), sent("POST", "/api/v5/users/me/follows/ch_mira"));

        // the cast card: the icon on top, the name under it, the follow word in its tap area
        View name = null;
        for (int i = 0; i < 12 && (name = find(tab.getView(), "Kai Ota")) == null; i++) {
            tab.recyclerView.scrollToPosition(i);
            Screen.settle();
        }
        app.databinding2.UserItemBinding card = (app.databinding2.UserItemBinding) ((View) name.getParent()).getTag(R.id.dataBinding);
        assertTrue(card.iconView.getHeight() > 0 && card.liveIndicator.getWidth() > 0 && card.officialBadge.getWidth() > 0
                && name.getTop() >= card.iconView.getBottom() && card.container.getTop() >= name.getBottom()
                && card.followButton.getWidth() == card.container.getWidth() && card.getRoot().getWidth() < tab.getView().getWidth() / 2);
    }
}
