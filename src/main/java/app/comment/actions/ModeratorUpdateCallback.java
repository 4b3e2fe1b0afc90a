package app.comment.actions;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ModeratorItem;

/**
 * Hides the loading view after a moderator has been added.
 */
public class ModeratorUpdateCallback extends AsyncCallback {
    public final VideoCommentFragment fragment;

    public ModeratorUpdateCallback(VideoCommentFragment fragment, ModeratorItem... moderatorItems) {
        super(moderatorItems);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ModeratorItem moderatorItem = (ModeratorItem) result;

        fragment.dismissLoading();
    }

    /**
     * Errors are ignored, so the loading view is not dismissed on failure.
     */
    @Override
    public void onError(FenronorErrorException exception) {
    }
}
