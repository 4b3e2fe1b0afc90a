/*
 * Reads chat messages aloud with the platform TextToSpeech engine, one at a time, from a
 * process-wide singleton. speakItem starts speech when the engine is idle and otherwise queues the
 * row. The utterance listener marks rows as speaking and, on finish or error, pulls the next
 * queued row. The adapter is held weakly, so a row's speaking flag can be redrawn without keeping
 * the chat list alive. init must run first to create the engine; before that, and after release,
 * speakOrQueue drops every message.
 */
package app.account;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.endpoints.VideoPrefs;
import app.list.rows.RowAdapter;
import app.livechat.rows.ChatMessageRow;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

public class ChatTtsManager {
    /**
     * Computed once when the class loads; init, release and speakItem return at once unless it is
     * true.
     */
    public static final boolean ttsDisabled = !VideoPrefs.isLoggedInFlag();
    public static ChatTtsManager instance;

    public boolean ttsPaused;
    /**
     * Rows waiting while the engine speaks, oldest first. speakOrQueue and the listener callbacks
     * both change it.
     */
    public LinkedList<ChatMessageRow> queue = new LinkedList<>();
    public TextToSpeech tts;
    /**
     * The row most recently handed to the engine; updateItemState toggles its speaking flag.
     */
    public ChatMessageRow currentItem;
    public WeakReference<RowAdapter> chatViewRef;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static ChatTtsManager getInstance() {
        if (ChatTtsManager.instance == null) {
            ChatTtsManager.instance = new ChatTtsManager();
        }
        return ChatTtsManager.instance;
    }

    public static void init(final RowAdapter adapter) {
        DebugLog.trace("ChatTTSUtil", "init");
        if (!ttsDisabled) {
            return;
        }
        final ChatTtsManager chatTts = getInstance();
        if (chatTts.chatViewRef != null) {
            chatTts.chatViewRef.clear();
            chatTts.chatViewRef = null;
        }
        if (adapter != null) {
            chatTts.chatViewRef = new WeakReference<>(adapter);
        }
        DebugLog.trace("ChatTTSUtil", "update");
        if (!ttsDisabled) {
            return;
        }
        final ChatTtsManager chatTts2 = getInstance();
        // When isAdFree is false the engine is torn down. Otherwise a new engine is created only
        // if none exists, after stopAndReset has cleared any leftover queue and current row.
        if (!VideoPrefs.isAdFree()) {
            chatTts2.stopAndReset();
        } else {
            if (chatTts2.tts == null) {
                chatTts2.stopAndReset();
                (chatTts2.tts = new TextToSpeech(AppContext.context, (TextToSpeech.OnInitListener) new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(final int i) {
                    }
                })).setOnUtteranceProgressListener((UtteranceProgressListener) new UtteranceProgressListener() {
                    public void onStart(final String s) {
                        // Listener callbacks are posted to the UI thread, so the row flag, the
                        // adapter redraw and the queue are handled there.
                        CoroutineUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatTts2.updateItemState(true);
                            }
                        });
                    }

                    public void onDone(final String s) {
                        CoroutineUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatTts2.updateItemState(false);
                                // Finishing one utterance starts the next queued row, so the queue
                                // drains one message at a time.
                                final ChatMessageRow next = chatTts2.queue.pollFirst();
                                if (next != null) {
                                    ChatTtsManager.speakItem(next);
                                }
                            }
                        });
                    }

                    public void onError(final String s) {
                        CoroutineUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatTts2.updateItemState(false);
                                final ChatMessageRow next = chatTts2.queue.pollFirst();
                                if (next != null) {
                                    ChatTtsManager.speakItem(next);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    public static void release() {
        DebugLog.trace("ChatTTSUtil", "release");
        if (!ttsDisabled) {
            return;
        }
        final ChatTtsManager chatTts = getInstance();
        chatTts.stopAndReset();
        if (chatTts.chatViewRef != null) {
            chatTts.chatViewRef.clear();
            chatTts.chatViewRef = null;
        }
    }

    public static void speakItem(final ChatMessageRow chatMessageRow) {
        if (!ttsDisabled) {
            return;
        }
        try {
            getInstance().speakOrQueue(chatMessageRow);
        } catch (Exception ex) {
        }
    }

    /**
     * Nothing happens if there is no engine or ttsPaused is set. While the engine speaks, new rows
     * are queued; when it is idle, the row is spoken at once.
     */
    public final void speakOrQueue(final ChatMessageRow chatMessageRow) {
        if (this.tts == null || this.ttsPaused) {
            return;
        }
        if (this.tts.isSpeaking()) {
            if (chatMessageRow != null) {
                // keep the queue short by dropping the oldest non-yell message
                if (this.queue.size() >= 7) {
                    final ChatMessageRow peek = this.queue.peekFirst();
                    if (peek != null && !peek.message.isYell()) {
                        this.queue.pollFirst();
                    }
                }
                this.queue.offerLast(chatMessageRow);
            }
        } else {
            // Clears the flag on a row still marked speaking before currentItem moves on.
            if (this.currentItem != null && this.currentItem.speaking) {
                this.updateItemState(false);
            }
            final HashMap<String, String> hashMap = new HashMap<>();
            // Every utterance uses the same id "id"; the listener callbacks ignore it.
            hashMap.put("utteranceId", "id");
            this.currentItem = chatMessageRow;
            String message = chatMessageRow.message.getMessage();
            if (chatMessageRow.message.isYell()) {
                // Yell messages are prefixed with the formatted yell list and a comma, as in
                // "<yellers>, <message>".
                message = CoroutineUtils.formatYellers(chatMessageRow.message.getYell().getYells()) + ", " + message;
            }
            this.tts.speak(message, 1, hashMap);
        }
    }

    public final void updateItemState(final boolean speaking) {
        if (this.currentItem == null || this.chatViewRef == null) {
            return;
        }
        this.currentItem.speaking = speaking;
        final RowAdapter adapter = this.chatViewRef.get();
        if (adapter != null) {
            // Only the row's own position is redrawn; a row no longer in the adapter is skipped.
            final int index = adapter.items.indexOf(this.currentItem);
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    public final void stopAndReset() {
        this.queue.clear();
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
            this.tts = null;
        }
        if (this.currentItem != null) {
            // The flag is cleared before currentItem is set to null, because updateItemState does
            // nothing once currentItem is null.
            this.updateItemState(false);
            this.currentItem = null;
        }
    }
}
