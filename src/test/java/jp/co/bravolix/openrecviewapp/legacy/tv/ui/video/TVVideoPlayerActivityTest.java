/*
 * Follows one movie from the TV home through the player: its play page and stream, chat join and
 * chat speech, the quality and playback-rate settings, a login through the control bar followed by
 * a reload, and autoplay of the next playlist movie. choose stands in for the missing result
 * delivery between each settings screen and the player, so the player applies a choice only after
 * it is called. The steps share one player and rely on the requests it has already sent, so their
 * order matters.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidedAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.exo.PlaybackRates;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.prefs.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TVMainActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TvJobs;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVLoginActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TVVideoPlayerActivityTest {

    /** Picks the setting's action {@code index} as a click does and hands its result to the player. */
    private static void choose(Activity player, Activity setting, int index) {
        GuidedStepFragment step = GuidedStepFragment.getCurrentGuidedStepFragment(setting.getFragmentManager());
        GuidedAction action = step.getActions().get(index);
        step.onGuidedActionClicked(action);
        // The intent the player started the setting with is taken back with peek and returned with
        // the setting's result intent, so the player reads the choice from it.
        shadowOf(player).receiveResult(shadowOf(player).peekNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        Screen.settle();
    }

    /** L3: a spotlight movie plays from the home, joins its chat room and reads its chat aloud, and takes the quality and playback rate chosen in its settings; its login key signs in and reloads it; then it autoplays the next movie of its playlist. */
    @Test
    public void watchFromHomePlaysAndTakesQualityAndRate() throws Exception {
        // BASE in the fixture is replaced with the test server's address, so the stream URL the
        // player uses also points at that server.
        StartApp.api.answer("GET", "/viewapp/api/v3/movie/movie_play_page",
                TvJobs.json("play_page.json").replace("BASE", StartApp.api.url()));
        StartApp.api.answer("GET", "/hls/live.m3u8", TvJobs.json("live.m3u8"));
        StartApp.api.answer("GET", "/external/api/v5/playlists/3", TvJobs.json("playlist.json"));
        UserSession.setChatTtsEnabled(true);
        TVMainActivity home = TvJobs.openHome();
        TVVideoPlayerActivity player = (TVVideoPlayerActivity) TvJobs.click(home, TvJobs.item(home, 0, 0, 0));

        assertTrue(TvJobs.sent("GET", "/viewapp/api/v3/movie/movie_play_page"));
        assertEquals(StartApp.api.url() + "/hls/live.m3u8", player.movie.getUrl());
        // the live movie's chat joins its room
        for (int i = 0; i < 50 && StartApp.chat.connections().isEmpty(); i++) Screen.settle(100, 300);
        // The connection string must carry movieId=11, the id of the movie that is playing.
        assertTrue(StartApp.chat.connections().toString(), StartApp.chat.connections().get(0).contains("movieId=11"));
        // with chat speech on, a line pushed to the room is shown and read aloud
        ChatFragment chat = player.findFragment(R.id.tv_video_player_chat_container, ChatFragment.class);
        // A type 0 chat message is pushed into room 11, the room the player joined.
        StartApp.chat.push("11", "{\"type\":0,\"data\":{\"id\":81,\"chat_id\":81,\"user_id\":681,\"user_name\":\"Bob\","
                + "\"message\":\"Nice pass\",\"cre_dt\":\"2026-12-13 10:05:00\",\"is_authenticated\":1}}");
        // The adapter is polled in the same way until the pushed line arrives.
        for (int i = 0; i < 50 && chat.adapter.lines.isEmpty(); i++) Screen.settle(100, 300);
        assertEquals("[Bob: Nice pass]", chat.adapter.lines.toString());
        // Chat speech was turned on before the home opened, so the message text is spoken through
        // the fragment's tts.
        assertEquals("Nice pass", shadowOf(chat.tts).getLastSpokenText());

        TVVideoQualitySettingActivity.start(player, player.movie);
        // Quality choice 1 is expected to set a current quality with bitrate 800000.
        choose(player, TvJobs.next(player), 1);
        assertEquals(800000, player.movie.getCurrentQuality().bitrate);

        TVVideoPlaybackRateSettingActivity.start(player, 1.0f);
        // The chosen rate index maps straight into PlaybackRates.rates, so index 3 gives rates[3].
        choose(player, TvJobs.next(player), 3);
        assertEquals(PlaybackRates.rates[3], player.playerView.getPlaybackRate(), 0.001f);

        // the login key of the controls opens the TV login; once signed in the movie loads again
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(player.controllerView.loginButton.requestFocus());
        // DPAD_CENTER presses the focused login button, which starts TVLoginActivity.
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent login = shadowOf(player).getNextStartedActivity();
        assertEquals(TVLoginActivity.class.getName(), login.getComponent().getClassName());
        // The session is signed in before RESULT_OK goes back, so the reload runs as a signed-in
        // user.
        TvJobs.signIn();
        shadowOf(player).receiveResult(login, Activity.RESULT_OK, null);
        Screen.settle();
        // Two play-page requests means the first load plus the reload that followed login.
        assertEquals(2, StartApp.api.requests().stream().filter(r -> r.path.equals("/viewapp/api/v3/movie/movie_play_page")).count());

        // autoplay: when the movie ends, the next movie of its playlist plays
        player.onCompleted();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(TVVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, ((Movie) next.getSerializableExtra("extra_movie")).getMovieId());
    }
}
