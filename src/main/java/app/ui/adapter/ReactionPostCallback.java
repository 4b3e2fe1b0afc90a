/*
 * Receives the reply to a reaction post from CapturePlayContentFragment.postReaction and folds it
 * into the fragment's captureDetailItem. It then passes the capture back as the activity result
 * and rebinds, so the counts and the prompt update. Errors only show the resolved message through
 * the alert callbacks.
 */
package app.ui.adapter;

import java.util.Iterator;

import app.callback.AsyncCallback;
import app.ui.alert.AlertCallbacks;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionProductItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionProductListItem;

public class ReactionPostCallback extends AsyncCallback {
    public final CapturePlayContentFragment fragment;
    /**
     * The tapped reaction; it is copied when the reply names a reaction that is not yet listed.
     */
    public final ReactionItem reactionItem;

    public ReactionPostCallback(CapturePlayContentFragment capturePlayContentFragment, ReactionProductListItem[] reactionProductListItemArr, ReactionItem reactionItem) {
        super(reactionProductListItemArr);
        this.fragment = capturePlayContentFragment;
        this.reactionItem = reactionItem;
    }

    @Override
    public void onError(FenronorErrorException fenronorErrorException) {
        AlertCallbacks alertCallbacks = this.fragment.getAlertCallbacks();
        if (alertCallbacks != null) {
            alertCallbacks.onTitleChanged(fenronorErrorException.resolveMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        boolean found;
        // A reply without a first item changes nothing. postReaction sends only when
        // captureDetailItem is set, and this method reads that field without a null check.
        ReactionProductItem firstItem = ((ReactionProductListItem) result).getFirstItem();
        if (firstItem != null) {
            Iterator<ReactionItem> it = this.fragment.captureDetailItem.getReactionStatsList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                }
                ReactionItem next = it.next();
                // For example, a listed reaction with count 4 and a reply count of 5 becomes 5 and
                // is marked as the viewer's.
                if (next.getId().equals(firstItem.getReactionId())) {
                    next.setCount(firstItem.getCount());
                    next.setReaction(true);
                    found = true;
                    break;
                }
            }
            // An unlisted reaction is added as a copy of the tapped one with count 1.
            if (!found) {
                ReactionItem newItem = new ReactionItem();
                newItem.copy(this.reactionItem);
                newItem.setCount(1);
                newItem.setReaction(true);
                this.fragment.captureDetailItem.getReactionStatsList().add(newItem);
            }
            this.fragment.setResultWithCapture();
            this.fragment.bindCapture();
        }
    }
}
