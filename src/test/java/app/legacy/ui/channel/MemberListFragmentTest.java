/*
 * Checks paging on a team channel's member tab. The test answers the profile, session and
 * team-members requests and opens the user detail screen on tab index 4 for a team. It then finds
 * the MemberListFragment and checks that the first page of ten members is shown. Asking for the
 * next page must request offset 10.
 */
package app.legacy.ui.channel;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MemberListFragmentTest {

    /**
     * Loads a "/chan/" resource as UTF-8. A missing file fails with a NullPointerException at
     * readAllBytes.
     */
    static String json(String name) throws IOException {
        try (InputStream in = MemberListFragmentTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** E3: a team channel's member tab asks for the first ten members, shows them, and loading more asks from offset 10. */
    @Test
    public void memberTabShowsTheFirstPageAndLoadsTheNext() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        // mypage_other answers with team.json, so the opened profile is a team and the member tab
        // exists.
        StartApp.api.answer("GET", "/api/v3/mypage_other", json("team.json"));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/api/v5/teams/team8/members", json("team_members.json"));
        Application app = RuntimeEnvironment.getApplication();
        // The members path is built from the identify id: "team8" here leads to
        // "/api/v5/teams/team8/members", which is the only members path answered.
        User team = new User();
        team.setUserId(8L);
        team.setIdentifyId("team8");
        // extra_tab_select 4 opens the screen directly on the member tab, so its first page is
        // requested without a tap.
        UserDetailActivity activity = (UserDetailActivity) Screen.open(app,
                new Intent(app, UserDetailActivity.class).putExtra("extra_user", team).putExtra("extra_tab_select", 4));

        // The first page starts at offset 0 with limit 10.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/teams/team8/members") && r.query.equals("offset=0&limit=10")));
        // The loop keeps the last MemberListFragment in the manager. If there is none, members
        // stays null and the next assertion fails with a NullPointerException.
        MemberListFragment members = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberListFragment) members = (MemberListFragment) f;
        }
        // team_members.json must hold at least ten members, the first named "Member 1".
        assertTrue(members.users + " " + StartApp.api.requests(),
                members.users.size() == 10 && "Member 1".equals(members.users.get(0).getUserName()));
        // The next page starts where the first ended: offset 0 plus 10 rows gives offset=10, still
        // with limit 10.
        members.loadNextPage();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/teams/team8/members") && r.query.equals("offset=10&limit=10")));
    }
}
