/*
 * First step of a two-request chain for ResetEmailFragment: after the profile load it copies the
 * email into the fragment's email row when a user came back. On success and on error alike it then
 * requests the approval flags with ApproveStatusCallback, which clears the loading state and
 * rebuilds the rows.
 */
package app.settings.email.reset;

import app.callback.AsyncCallback;
import app.api.controller.MyPagePresenter;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class UserFetchCallback extends AsyncCallback {
    public final ResetEmailFragment fragment;

    public UserFetchCallback(ResetEmailFragment fragment, User... args) {
        super(args);
        this.fragment = fragment;
    }

    @Override
    public void onError(FenronorErrorException e) {
        // A failed profile load still continues to the approval request, so the loading state set
        // by onCreateView is cleared by ApproveStatusCallback.
        new MyPagePresenter(fragment).loadApproveItems(new ApproveStatusCallback(fragment));
    }

    @Override
    public void onSuccess(Object data) {
        User result = (User) data;
        // A null result keeps whatever email the field already shows.
        if (result != null) {
            // set email
            fragment.emailItem.text = result.getEmail();
        }
        new MyPagePresenter(fragment).loadApproveItems(new ApproveStatusCallback(fragment));
    }
}
