package e.a.a.a.c.a.a.reaction;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionPaletteView;

/**
 * リアクションリストを更新するRunnable
 */
public class ReactionListUpdater implements Runnable {
    public final ReactionPaletteView paletteView;
    public final ReactionListItem items;

    public ReactionListUpdater(ReactionPaletteView paletteView, ReactionListItem items) {
        this.paletteView = paletteView;
        this.items = items;
    }

    /**
     * Swaps in the new item list on the palette view and redraws it. Run this on the UI
     * thread, since it touches views.
     */
    @Override
    public void run() {
        paletteView.reactions = items.getItems();
        paletteView.refreshItems();
    }
}
