/*
 * Keeps a reference to a chat option view and implements OptionListener, adding no methods of its
 * own.
 */
package app.ui.video.overlay;

import app.ui.common.listener.OptionListener;

public class ChargeViewHolder implements OptionListener {
    public final ChatOptionView chatOptionView;

    public ChargeViewHolder(ChatOptionView chatOptionView) {
        this.chatOptionView = chatOptionView;
    }
}
