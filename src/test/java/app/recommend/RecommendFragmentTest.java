/*
 * Checks the player's recommendations. The recommend tab asks the movies endpoint for the movie's
 * channel and lists the titles served. The controller's end-of-playback panel, dragged open over
 * an archive, first shows a failure with Retry; after Retry it lists other titles under a type
 * choice. Signing in, the JSON resources and opening the movie come from VideoPlayerActivityTest,
 * and opening the archive comes from VideoCommentFragmentTest.
 */
package app.recommend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    /**
     * D9: the recommend tab asks for the channel's movies and lists the ones served. (The v5 date
     * parser takes offsets as +0900, so the fixture is dated so.)
     */
    @Test
    public void recommendedMoviesForTheMovie() throws Exception {
        signIn();
        StartApp.api.answer("GET", "/external/api/v5/movies", json("recommend_movies.json"));
        VideoPlayerActivity activity = openLive();
        // Index 2 is taken as the recommend tab's page; the fragment is then found by type among
        // the activity's fragments, since the pager's tag is not known here.
        activity.viewPager.setCurrentItem(2);
        Screen.settle();
        RecommendFragment tab = (RecommendFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).findFirst().orElseThrow();
        StandInServer.Request list = StartApp.api.requests().stream()
                .filter(r -> r.path.equals("/external/api/v5/movies")).findFirst().orElseThrow();
        // Only the channel filter is checked, so other query parameters may change without failing
        // this test.
        assertTrue(list.query, list.query.contains("channel_ids=ch_mira"));
        assertTrue(Screen.texts(tab.getView()).toString(), Screen.texts(tab.getView()).contains("Replay of Halvard Pass"));
    }

    /** D9: the controller's end-of-playback panel, dragged up over an archive, lists the channel's other movies by title (the playing one is left out) in rows under the type choice. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void endOfPlaybackPanelListsRecommendations() throws Exception {
        signIn();
        // The first load of the panel's list fails with HTTP 500, so the panel must show its error
        // state first.
        StartApp.api.answer("GET", "/external/api/v5/movies", 500, "{}");
        VideoPlayerActivity activity = app.comment.actions.VideoCommentFragmentTest.openArchive();
        // Dragging by the controller's full height, negated, pulls the panel up over the whole
        // controller, and the release lets it settle open.
        activity.controller.onRecommendDrag(-activity.controller.getHeight());
        activity.controller.onTouchRelease();
        Screen.settle();
        // The failed list shows its message with Retry under it; Retry loads the list again.
        android.view.View retry = bill.Fixture.view(activity.controller.recommendContainer, activity.getString(R.string.retry));
        android.view.View failure = bill.Fixture.view(activity.controller.recommendContainer, activity.getString(R.string.failure));
        // failure's bottom at or above retry's top means Retry is laid out under the message and
        // not beside or over it.
        assertTrue(Screen.texts(activity.controller.recommendContainer).toString(), retry != null && failure != null && failure.getBottom() <= retry.getTop());
        // Both the id and the title are swapped in the served list, so a row reading the new title
        // can only come from the retried request; replace changes every occurrence.
        StartApp.api.answer("GET", "/external/api/v5/movies",
                json("recommend_movies.json").replace("ar5q1z", "ar8m3c").replace("Replay of Halvard Pass", "Night run at Halvard"));
        retry.performClick();
        Screen.settle();
        assertTrue(Screen.texts(activity.controller.recommendContainer).toString(),
                Screen.texts(activity.controller.recommendContainer).contains("Night run at Halvard"));
        assertTrue(Screen.texts(activity.controller.recommendContainer).toString(),
                Screen.texts(activity.controller.recommendContainer).contains("Mira Sato videos"));
        Screen.savePng(activity, new java.io.File("target/recommend-panel.png"));
        // The panel's binding is read from the fragment placed in the controller's recommend
        // container.
        app.ui.binding3.SpinnerListBinding panel = ((app.movie.recommend.FullScreenRecommendFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.video_controller_recommend_container)).getBinding();
        android.graphics.Rect choice = new android.graphics.Rect(), row = new android.graphics.Rect();
        panel.spinner.getGlobalVisibleRect(choice);
        panel.recyclerView.getChildAt(0).getGlobalVisibleRect(row);
        // getGlobalVisibleRect fills each Rect with the on-screen part of the view, and an empty
        // Rect means nothing of it is visible. The choice must be visible and end at or above the
        // first row's top.
        assertTrue(choice + " " + row, !choice.isEmpty() && !row.isEmpty() && choice.bottom <= row.top);
        // The panel hides the controller's texts under it, and its choice is light on its dark bar.
        assertTrue(panel.getRoot().getBackground() != null && ((android.widget.TextView) panel.spinner.getAdapter().getView(0, null, panel.spinner)).getCurrentTextColor() == android.graphics.Color.WHITE);
    }
}
