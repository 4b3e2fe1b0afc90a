/*
 * Applies a reaction count update to the content fragment's capture detail. On success it takes
 * the first product item and finds the reaction with the same id in the detail's stats. It stores
 * the new count, clears the reaction flag, drops the entry when the count is 0 or less, then saves
 * and rebinds the capture. On error the resolved message goes to the alert callbacks, if any are
 * set.
 */
package app.ui.adapter;

import app.callback.AsyncCallback;
import app.ui.alert.AlertCallbacks;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionProductItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionProductListItem;

public class ReactionCountCallback extends AsyncCallback {
    public final CapturePlayContentFragment fragment;

    public ReactionCountCallback(CapturePlayContentFragment fragment, ReactionProductListItem... items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public void onError(FenronorErrorException e) {
        AlertCallbacks callbacks = fragment.getAlertCallbacks();
        if (callbacks != null) {
            callbacks.onTitleChanged(e.resolveMessage());
        }
    }

    @Override
    public void onSuccess(Object object) {
        ReactionProductItem item = ((ReactionProductListItem) object).getFirstItem();
        // With no first item nothing is changed or rebound.
        if (item != null) {
            for (ReactionItem reaction : fragment.captureDetailItem.getReactionStatsList()) {
                if (reaction.getId().equals(item.getReactionId())) {
                    reaction.setCount(item.getCount());
                    reaction.setReaction(false);
                    if (reaction.getCount() <= 0) {
                        // The entry is dropped at count 0 or less; for example, a count of 0
                        // removes the reaction.
                        fragment.captureDetailItem.getReactionStatsList().remove(reaction);
                    }
                    // Breaking right after a removal keeps the loop from continuing over the
                    // changed list.
                    break;
                }
            }
            // Runs even when no reaction id matched, so the capture is still saved and rebound.
            fragment.setResultWithCapture();
            fragment.bindCapture();
        }
    }
}
