/*
 * Holds the one interface through which a keyboard-area popup reaches its screen: reading the
 * current movie, asking for the league member list and handing back the chosen member.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.keyboard;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;

/**
 * Callbacks from the keyboard-area popups to the screen that shows them.
 */
public final class KeyboardCallbacks {

    private KeyboardCallbacks() {
    }

    /** What a popup asks of its screen: the movie, and the league members for yells. */
    public interface PopupCallback {
        Movie getMovie();

        void showLeagueMembers();

        void onLeagueMemberSelected(UserV5Item member);
    }
}
