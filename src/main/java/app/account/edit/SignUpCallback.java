/*
 * Decides whether sign-up can go ahead from the outcome of an earlier request typed with
 * ChannelItem results. A successful reply means the ID is already taken, so the register fragment
 * gets code -1005 with the duplicate-ID text. An error reply instead starts a reCAPTCHA check. Its
 * success listener sends the real sign-up with the form values carried here, and its failure
 * listener shows the error.
 */
package app.account.edit;

import com.google.android.gms.safetynet.SafetyNet;

import java.util.Objects;

import app.legacy.observer.AppContext;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChannelItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.register.RegisterActivity;

public class SignUpCallback extends AsyncCallback {
    public final RegisterActivity activity;
    public final String mail;
    public final String nickname;
    public final String password;
    public final String iconFile;
    public final String userKey;

    public SignUpCallback(RegisterActivity activity, ChannelItem[] channelItems, String mail, String nickname, String password, String iconFile, String userKey) {
        super(channelItems);

        this.activity = activity;
        this.mail = mail;
        this.nickname = nickname;
        this.password = password;
        this.iconFile = iconFile;
        this.userKey = userKey;
    }

    @Override
    public void onError(FenronorErrorException fenronorErrorException) {
        RegisterActivity activity = this.activity;

        activity.showLoading(false);
        RegisterActivity activity2 = this.activity;
        String mail = this.mail;
        String nickname = this.nickname;
        String password = this.password;
        String iconFile = this.iconFile;
        String userKey = this.userKey;

        Objects.requireNonNull(activity2);
        // The activity overloads of the Task listeners scope them to the activity, so they are
        // dropped when it stops and never fire into a stopped screen.
        SafetyNet.getClient(activity2).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener(activity2, new SignUpSuccessListener(activity2, mail, nickname, password, iconFile, userKey)).addOnFailureListener(activity2, new SignUpFailureListener(activity2));
    }

    @Override
    public void onSuccess(Object obj) {
        ChannelItem channelItem = (ChannelItem) obj;

        activity.showLoading(false);
        RegisterActivity activity = this.activity;

        activity.registerFragment.applyFieldValue(-1005, AppContext.getString(R.string.message_error_duplicate_id));
    }
}
