/*
 * Opens the companion messenger app through a deep link that carries the session id and account
 * name from VideoPrefs. openMessenger first checks that the app is installed, offering a store
 * link if it is not, then checks VideoPrefs.isAutoPlayEnabled and sends the user to LoginActivity
 * when it is false. openMessengerLogin builds the login link directly, with none of these checks.
 */
package app.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.share.kit.AnalyticsTracker;
import app.endpoints.VideoPrefs;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

public class MessengerLauncher {

    /**
     * Package the deep-link intents are pinned to; it is also the store id opened when the app is
     * missing.
     */
    public static final String messengerPackage = "jp.co.bravolix.openrecmessenger";

    public static void openMessenger(Activity activity, long j) {
        if (activity != null) {
            if (!MessengerInstallChecker.isMessengerInstalled()) {
                CoroutineUtils.showDialogWithAction(activity, R.string.message_no_installed_fenronor_messenger, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AnalyticsTracker.openStore(MessengerLauncher.messengerPackage);
                    }
                });
            } else if (!VideoPrefs.isAutoPlayEnabled()) {
                // This branch is taken when VideoPrefs.isAutoPlayEnabled() is false; no link is
                // sent.
                LoginActivity.startForResult(activity);
            } else {
                // Any failure to start the activity, such as no matching handler, is silently
                // ignored.
                try {
                    StringBuilder sb = new StringBuilder();
                    // For user id 42 the link reads the message prefix, then 42, then the uuid and
                    // token query values.
                    sb.append("jp.co.cyber-z.messenger.fenronor://message?recxuser_id=");
                    sb.append(j);
                    sb.append("&uuid=");
                    sb.append(VideoPrefs.getSessionId());
                    sb.append("&token=");
                    sb.append(VideoPrefs.getAccountName());
                    String sb2 = sb.toString();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(sb2));
                    // Pinning the package keeps another app from handling the link.
                    intent.setPackage(messengerPackage);
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, required because the start uses the
                    // application context instead of an activity.
                    intent.addFlags(268435456);
                    AppContext.context.startActivity(intent);
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Unlike openMessenger, this neither checks installation nor falls back to login; a failed
     * start is ignored.
     */
    public static void openMessengerLogin() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("jp.co.cyber-z.messenger.fenronor://login?uuid=");
            sb.append(VideoPrefs.getSessionId());
            sb.append("&token=");
            sb.append(VideoPrefs.getAccountName());
            String sb2 = sb.toString();
            Intent intent = new Intent();
            intent.setData(Uri.parse(sb2));
            intent.setPackage(messengerPackage);
            intent.addFlags(268435456);
            AppContext.context.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
