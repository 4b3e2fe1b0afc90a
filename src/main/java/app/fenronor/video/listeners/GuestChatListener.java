/*
 * Connects the guest chat panel to the player screen: showing and hiding the panel sets its
 * visibility on the activity, and picking a fixed phrase sends that phrase to chat. When the
 * auto-play preference is on, sending first goes through PlayAccessGate, which can stop it.
 */
package app.fenronor.video.listeners;

import app.bridge.YellBridge;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FixedPhrasesItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.GuestChatView;

public class GuestChatListener implements GuestChatView.PhraseListener {
    public final VideoPlayerActivity activity;

    public GuestChatListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onHidden() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        videoPlayerActivity.setGuestChatVisible(videoPlayerActivity.guestChatView, false);
    }

    @Override
    public void onPhraseSelected(FixedPhrasesItem fixedPhrasesItem) {
        // With auto-play on, a false answer from requestPlayAccess ends the send here. The phrase
        // and this listener are passed along inside FixedPhraseSelectAction, together with a
        // PremiumAppealTitleAction.
        if (VideoPrefs.isAutoPlayEnabled()) {
            VideoPlayerActivity videoPlayerActivity = this.activity;
            FixedPhraseSelectAction fixedPhraseSelectAction = new FixedPhraseSelectAction(this, fixedPhrasesItem);
            if (!PlayAccessGate.requestPlayAccess(videoPlayerActivity, videoPlayerActivity.getMovie2(), new PremiumAppealTitleAction(videoPlayerActivity), fixedPhraseSelectAction)) {
                return;
            }
        }
        // The movie is marked viewed and the chat state is updated before the phrase is sent.
        YellBridge.markViewed(this.activity.getMovie2());
        this.activity.updateChatState(false, true);
        this.activity.sendFixedPhrase(null, null, fixedPhrasesItem);
    }

    @Override
    public void onShown() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        videoPlayerActivity.setGuestChatVisible(videoPlayerActivity.guestChatView, true);
    }
}
