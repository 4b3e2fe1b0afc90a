/*
 * Static chat-state hooks that each take a SocketListener, covering ids, the token, position,
 * permissions, times, items, visibility, locale and text callbacks. Every method has an empty body
 * or returns a constant, and no argument is ever read. So a call changes no state, null arguments
 * are harmless, and call order does not matter. The two getters always report a current user id of
 * 0 and no loading in progress.
 */
package app.chat.actions;

import java.util.List;

import app.chat.ChatMessage;
import app.chat.MemberNoticeChat;
import app.chat.RefreshChat;
import app.chat.actions.SocketController.SocketListener;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public final class ChatStateKt {
    public static void setUserId(SocketListener socketListener, long userId) {
    }

    public static void setViewerId(SocketListener socketListener, long viewerId) {
    }

    public static void setChatToken(SocketListener socketListener, String chatToken) {
    }

    public static void setPosition(SocketListener socketListener, int position) {
    }

    /**
     * None of the three arguments is read, so null strings or a null list are accepted.
     */
    public static void updatePermissions(SocketListener socketListener, String publicType, String chatPublicType, List<String> permissions) {
    }

    public static void setPublicType(SocketListener socketListener, String publicType) {
    }

    /**
     * Like clear, this leaves everything as it was; there is nothing to reset.
     */
    public static void reset(SocketListener socketListener) {
    }

    public static void setStartTime(SocketListener socketListener, long startTime) {
    }

    public static void setEndTime(SocketListener socketListener, long endTime) {
    }

    public static void setBlocked(SocketListener socketListener, boolean blocked) {
    }

    public static void setMessage(SocketListener socketListener, String message) {
    }

    /**
     * Always 0L for any listener, so a positive user id never equals it.
     */
    public static long getCurrentUserId(SocketListener socketListener) {
        return 0L;
    }

    public static void setPlayPage(SocketListener socketListener, MemberNoticeChat memberNoticeChat) {
    }

    public static void setChatItem(SocketListener socketListener, ChatMessageItem chatMessageItem) {
    }

    public static void hide(SocketListener socketListener) {
    }

    public static void show(SocketListener socketListener) {
    }

    public static void setMovieV5Item(SocketListener socketListener, RefreshChat refreshChat) {
    }

    public static void setLocale(SocketListener socketListener, String locale) {
    }

    public static void setPermission(SocketListener socketListener, ChatMessage chatMessage) {
    }

    public static void addChatItem(SocketListener socketListener, ChatMessageItem chatMessageItem) {
    }

    public static void clear(SocketListener socketListener) {
    }

    /**
     * Always false, whatever listener is passed.
     */
    public static boolean isLoading(SocketListener socketListener) {
        return false;
    }

    /**
     * start and end are neither checked nor stored, so any pair is accepted, including start
     * greater than end.
     */
    public static void setRange(SocketListener socketListener, long start, long end) {
    }

    /**
     * Defaults of the pop-up chat's text callbacks (notice, title, error), kept under the names its
     * view calls.
     */
    public static void handleNotice(SocketListener socketListener, String text) {
    }

    public static void handleStatus(SocketListener socketListener, String text) {
    }

    public static void handleAlert(SocketListener socketListener, String text) {
    }
}
