package app.comment.actions;

import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ModeratorItem;

/**
 * Reports a moderator request result back to the comment fragment; both success and error clear
 * its loading indicator.
 */
public class ModeratorCallback extends AsyncCallback {
    public final VideoCommentFragment owner;

    public ModeratorCallback(VideoCommentFragment fragment, ModeratorItem... items) {
        super(items);
        this.owner = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ModeratorItem item = (ModeratorItem) result;
        // The result is cast but not used further, so success here only ends the loading state.
        owner.dismissLoading();
    }

    @Override
    public void onError(FenronorErrorException ex) {
        owner.dismissLoading();
    }
}
