/*
 * Decides whether the user may start a broadcast through the separate cast app and, when allowed,
 * launches that app with a custom URI that carries session details. checkCastPermission runs an
 * ordered chain of gates (login, auth code, premium and cast approval, remote cast status, install
 * and update state) and returns false at the first one that fails, usually after showing a dialog.
 * Several gates start network requests or dialogs whose callbacks re-enter through startCast,
 * which runs the whole chain again from the top. Only after the chain returns true do
 * openCastRecorder and startCast build the URI with buildAuthQuery and fire the intent.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.nav.InfoRouter;
import app.share.kit.AnalyticsTracker;
import app.data.source.preference.AppPreferences;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.api.controller.ActivityResultCallback;
import app.api.controller.ApiClient;
import app.api.controller.ApiService;
import app.api.controller.MyPagePresenter;
import app.callback.AsyncCallback;
import app.channel.model.MovieBadge;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApplicationsLatestItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApplicationsLatestListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.RemoteCastItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

import kotlin.Lazy;

public class CastLauncher {

    /**
     * Package name used both to target the launch intents and to open the store listing;
     * isCastAppInstalled repeats the same literal.
     */
    public static final String castPackageName = "jp.co.bravolix.openreccast";
    /**
     * Koin resolves this the first time getValue is called, which happens in launchCastOrLogin.
     */
    public static final Lazy<InfoRouter> castService = org.koin.java.KoinJavaComponent.inject(InfoRouter.class);

    /**
     * Returns true only when every gate passes: a non-null activity, isAutoPlayEnabled,
     * hasAuthCode, both premium flags, cast permission, a cached remote cast item not in
     * maintenance, the cast app installed, and no update prompt. Of the parameters, only force
     * affects the checks, by skipping the release-update prompt. requireParam, text and movieId
     * are carried into the startCast retries so that a retry reopens the same destination.
     */
    public static boolean checkCastPermission(final Activity activity, final boolean requireParam, final String text, final String movieId, final boolean force) {
        if (activity == null) {
            return false;
        }
        // When this is false the user is offered launchCastOrLogin, which in that same state opens
        // the login screen.
        if (!VideoPrefs.isAutoPlayEnabled()) {
            CoroutineUtils.showConfirmDialog(activity, R.string.cast_no_permission_message_and_apply, R.string.apply, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    launchCastOrLogin(activity);
                }
            });
            return false;
        }
        if (!VideoPrefs.hasAuthCode()) {
            CoroutineUtils.showAuthCodeError(activity);
            return false;
        }
        // Both premium checks must hold; otherwise the final else branch starts loading approve
        // items and shows the cast error.
        if (VideoPrefs.isPremium() && ((AppPreferences) VideoPrefs.appPreferences.getValue()).isPremiumUser()) {
            // When the value from getDefaultLayout does not grant cast permission, the latest cast
            // application is looked up to explain why. If no accessToken is stored, the user is
            // asked to log out instead.
            if (!User.isUserStatusCastPermission(((AppPreferences) VideoPrefs.appPreferences.getValue()).getDefaultLayout())) {
                final String accessToken = ((AppPreferences) VideoPrefs.appPreferences.getValue()).getLocale();
                // A null or empty accessToken skips the request and falls through to the logout
                // confirmation below.
                if (accessToken != null && accessToken.length() != 0) {
                    final ApiClient apiClient = new ApiService(activity);
                    final AsyncCallback<ApplicationsLatestListItem> callback = new AsyncCallback<ApplicationsLatestListItem>(new ApplicationsLatestListItem[0]) {
                        @Override
                        public void onError(final FenronorErrorException e) {
                            CoroutineUtils.showErrorMessage(activity, e.resolveMessage());
                        }

                        @Override
                        public void onSuccess(final ApplicationsLatestListItem list) {
                            // With no application on record, the user is invited to apply through
                            // launchCastOrLogin.
                            final ApplicationsLatestItem item = list.getFirstItem();
                            if (item == null) {
                                CoroutineUtils.showConfirmDialog(activity, R.string.cast_no_permission_message, R.string.cast_apply, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        launchCastOrLogin(activity);
                                    }
                                });
                            } else {
                                // 0: applying, 1: approved, 2: rejected, 3: lost
                                switch (item.getApprovalStatus()) {
                                    case 0: {
                                        CoroutineUtils.showErrorResource(activity, R.string.message_notify_cast_applying);
                                        break;
                                    }
                                    // Approved: the layout mode is set to PUBLISH and startCast
                                    // re-runs the whole permission chain with force false, so the
                                    // later gates are still checked.
                                    case 1: {
                                        final MovieBadge status = MovieBadge.PUBLISH;
                                        ((AppPreferences) VideoPrefs.appPreferences.getValue()).setLayoutMode(status);
                                        startCast(activity, requireParam, text, movieId, false);
                                        break;
                                    }
                                    case 2: {
                                        CoroutineUtils.showConfirmDialog(activity, R.string.message_confirm_cast_rejected, R.string.reapply, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                launchCastOrLogin(activity);
                                            }
                                        });
                                        break;
                                    }
                                    case 3: {
                                        CoroutineUtils.showConfirmDialog(activity, R.string.message_confirm_cast_loss, R.string.reapply, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                launchCastOrLogin(activity);
                                            }
                                        });
                                        break;
                                    }
                                    default: {
                                        CoroutineUtils.showErrorResource(activity, R.string.message_error_unknown);
                                        break;
                                    }
                                }
                            }
                        }
                    };
                    // The method returns false at once; the outcome is handled only in the
                    // callback above, on whichever branch the approval status selects.
                    apiClient.execute(apiClient.buildRequest(1, ServiceUrls.baseUrl + "api/v5/users/me/applications/latest", callback));
                    return false;
                }
                CoroutineUtils.showConfirmDialog(activity, R.string.message_confirm_no_access_token, R.string.logout, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Logs out through the session provider, using an ActivityResultCallback
                        // built on this activity.
                        ApiService.sessionProvider.getValue().logout(new ActivityResultCallback(activity));
                    }
                });
                return false;
            }
            // The remote cast status is read from the shared field that CastItemCallback writes
            // to. If it is absent, it is loaded here and startCast retries the check after the
            // load succeeds.
            final RemoteCastItem castItem = CoroutineUtils.remoteCastItem;
            if (castItem == null) {
                CoroutineUtils.loadRemoteCast(new AsyncCallback<RemoteCastItem>(new RemoteCastItem[0]) {
                    @Override
                    public void onError(final FenronorErrorException e) {
                        CoroutineUtils.showErrorMessage(activity, e.resolveMessage());
                    }

                    @Override
                    public void onSuccess(final RemoteCastItem info) {
                        startCast(activity, requireParam, text, movieId, false);
                    }
                });
                return false;
            }
            // Maintenance status blocks casting and shows the item's own message.
            if (castItem.isStatusMaintenance()) {
                CoroutineUtils.showErrorMessage(activity, castItem.getMessage());
                return false;
            }
            if (isCastAppInstalled()) {
                // The dialog gets 0 and null for its second button, so the only action offered is
                // opening the store listing.
                if (castItem.isNeedForceUpdate()) {
                    CoroutineUtils.showUpdateDialog(activity, R.string.fenronor_cast, R.string.message_required_update, true, R.string.update, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            AnalyticsTracker.openStore(CastLauncher.castPackageName);
                        }
                    }, 0, null);
                    return false;
                }
                // An optional update offers the store or OK. OK calls startCast with force true,
                // so the retry skips this prompt instead of showing it again. Example: with
                // isNeedReleaseUpdate true and force false the dialog appears; after OK the same
                // check sees force true and reaches return true.
                if (!force && castItem.isNeedReleaseUpdate()) {
                    CoroutineUtils.showUpdateDialog(activity, R.string.fenronor_cast, R.string.message_notify_new_update, true, R.string.update, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            AnalyticsTracker.openStore(CastLauncher.castPackageName);
                        }
                    }, R.string.ok, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            startCast(activity, requireParam, text, movieId, true);
                        }
                    });
                    return false;
                }
                return true;
            } else {
                // Without the cast app installed, the user is offered its store listing.
                CoroutineUtils.showInstallDialog(activity, R.string.message_confirm_install_cast_app, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        AnalyticsTracker.openStore(CastLauncher.castPackageName);
                    }
                });
                return false;
            }
        } else {
            // The approve-items load is started with ApproveCallback, and the cast error is shown
            // at once without waiting for it.
            new MyPagePresenter(activity).loadApproveItems(new ApproveCallback());
            CoroutineUtils.showCastError(activity);
            return false;
        }
    }

    /**
     * Builds the query shared by every cast URI, for example uuid=<session id>&token=<account
     * name>&is_creator=1&time=<current millis>, where is_creator comes from isNotificationsMuted.
     * The time is read on each call, so two URIs built moments apart differ.
     */
    public static String buildAuthQuery() {
        return new StringBuilder("uuid=")
                .append(VideoPrefs.getSessionId())
                .append("&token=")
                .append(VideoPrefs.getAccountName())
                .append("&is_creator=")
                .append(((AppPreferences) VideoPrefs.appPreferences.getValue()).isNotificationsMuted() ? "1" : "0")
                .append("&time=")
                .append(System.currentTimeMillis())
                .toString();
    }

    /**
     * Looks the package up in the package manager. Only NameNotFoundException counts as not
     * installed; any other exception reaches the caller.
     */
    public static boolean isCastAppInstalled() {
        boolean installed;
        try {
            AppContext.getContext().getPackageManager().getApplicationInfo("jp.co.bravolix.openreccast", 128);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignore) {
            installed = false;
        }
        return installed;
    }

    /**
     * Returns the cast app's version name, or an empty string if the lookup throws anything, for
     * instance when the app is not installed.
     */
    public static String getAppVersionName() {
        String versionName;
        try {
            versionName = AppContext.context.getPackageManager().getPackageInfo(CastLauncher.castPackageName, 0).versionName;
        } catch (Exception e) {
            versionName = "";
        }
        return versionName;
    }

    /**
     * requireParam chooses the destination. True re-checks permission and then opens the top page;
     * false goes through openCastRecorder, which does its own check. Dialog and network callbacks
     * in checkCastPermission call back into this method to retry.
     */
    public static void startCast(final Activity activity, final boolean requireParam, final String text, final String movieId, final boolean force) {
        if (requireParam) {
            if (checkCastPermission(activity, true, null, null, force)) {
                openCastTopPage();
            }
        } else {
            openCastRecorder(activity, text, movieId, force);
        }
    }

    /**
     * Public entry point. force is false, so an available release update is offered before
     * recording starts.
     */
    public static void openCastRecorder(Activity activity, String text, String movieId) {
        openCastRecorder(activity, text, movieId, false);
    }

    private static void openCastRecorder(Activity activity, String text, String movieId, boolean force) {
        // The recorder is launched only when the permission chain returns true; every other case
        // has already shown its own dialog or started its own retry.
        if (checkCastPermission(activity, false, text, movieId, force)) {
            try {
                final StringBuilder opt = new StringBuilder();
                // Optional parameters are appended after the auth query, each URI-encoded.
                // Example: text "My game" and movieId "42" add &title=My%20game&game_id=42, while
                // empty or null values add nothing.
                if (!TextUtils.isEmpty(text)) {
                    opt.append("&title=");
                    opt.append(Uri.encode(text));
                }
                if (!TextUtils.isEmpty(movieId)) {
                    opt.append("&game_id=");
                    opt.append(Uri.encode(movieId));
                }
                final Intent intent = new Intent();
                intent.setPackage(CastLauncher.castPackageName);
                intent.setData(Uri.parse("jp.co.cyber-z.cast.fenronor://cast?" + buildAuthQuery() + opt.toString()));
                intent.addFlags(268435456);
                // If starting the activity throws, the catch below discards the exception and the
                // user sees nothing.
                AppContext.context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the clear URI only when the cast app is installed; any exception is discarded.
     */
    public static void sendClearIntent() {
        try {
            if (!isCastAppInstalled()) {
                return;
            }
            final Intent intent = new Intent();
            intent.setPackage(CastLauncher.castPackageName);
            intent.setData(Uri.parse("jp.co.cyber-z.cast.fenronor://clear?" + buildAuthQuery()));
            intent.addFlags(268435456);
            AppContext.context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Does not check installation itself. startCast calls it only after checkCastPermission has
     * returned true, which includes the install check. Any exception is discarded.
     */
    public static void openCastTopPage() {
        try {
            final Intent intent = new Intent();
            intent.setPackage(CastLauncher.castPackageName);
            intent.setData(Uri.parse("jp.co.cyber-z.cast.fenronor://top?" + buildAuthQuery()));
            intent.addFlags(268435456);
            AppContext.context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Users for whom isAutoPlayEnabled is false are sent to login for a result; everyone else gets
     * showFeedback from the injected InfoRouter.
     */
    public static void launchCastOrLogin(final Activity activity) {
        if (!VideoPrefs.isAutoPlayEnabled()) {
            LoginActivity.startForResult(activity);
        } else {
            castService.getValue().showFeedback(activity);
        }
    }
}
