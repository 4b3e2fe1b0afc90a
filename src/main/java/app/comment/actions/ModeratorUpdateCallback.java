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
     * A failure is reported like the other comment callbacks do: onLoadError shows the error and
     * then ends loading.
     */
    @Override
    public void onError(FenronorErrorException exception) {
        fragment.onLoadError(exception);
    }
}
