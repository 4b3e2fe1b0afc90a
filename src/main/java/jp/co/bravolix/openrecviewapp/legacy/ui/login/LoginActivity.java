/*
 * Login screen offering Twitter, Facebook, Google, Yahoo, email login and email sign-up, each
 * bound through a single-click listener in bindViews. Provider results arrive in onActivityResult,
 * which forwards them to the Facebook or Twitter handler if one is set. loginBy, read from the
 * launch intent, decides in finish whether a logged-in user is passed to MessengerLauncher. While
 * loadingShown is true, back presses are ignored.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import app.account.MessengerLauncher;
import app.account.ViewUtil;
import app.api.controller.ActivityOnlyController;
import app.base.AppExtensionsKt;
import app.endpoints.VideoPrefs;
import app.login.listener.AbstractLoginActivity;
import app.login.listener.BackClickListener;
import app.login.listener.EmailLoginClickListener;
import app.login.listener.FacebookLoginClickListener;
import app.login.listener.GoogleSignInClickListener;
import app.login.listener.RegisterClickListener;
import app.login.listener.TwitterLoginClickListener;
import app.login.listener.YahooLoginClickListener;
import app.databinding2.LoginScreenBinding;
import app.legacy.observer.AppContext;
import app.ui.widget.states.TouchBlockListener;

import jp.co.bravolix.openrecviewapp.R;

public class LoginActivity extends AbstractLoginActivity {

    public final static int RESULT_NONE = 0;
    public String loginBy;
    public CallbackManager facebookCallbackManager;
    public TwitterAuthClient twitterAuthHandler;
    public boolean authStarted;

    /**
     * Inflates the layout through data binding and rewires every listener. It runs from onCreate
     * and again on each configuration change, restoring the overlay's visibility from
     * loadingShown.
     */
    public final void bindViews() {
        LoginScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        loadingView = findViewById(R.id.login_loading);
        loadingView.setOnTouchListener(new TouchBlockListener());
        ViewUtil.setVisible(loadingView, loadingShown);

        AppExtensionsKt.setOnSingleClickListener(binding.closeButton, new BackClickListener(this));
        AppExtensionsKt.setOnSingleClickListener(binding.twitterLayout, new TwitterLoginClickListener(this));
        AppExtensionsKt.setOnSingleClickListener(binding.facebookLayout, new FacebookLoginClickListener(this));
        AppExtensionsKt.setOnSingleClickListener(binding.googleLayout, new GoogleSignInClickListener(this));
        AppExtensionsKt.setOnSingleClickListener(binding.yahooLayout, new YahooLoginClickListener(this));
        AppExtensionsKt.setOnSingleClickListener(binding.emailLoginButton, new EmailLoginClickListener(this));
        AppExtensionsKt.setOnSingleClickListener(binding.signUpEmailButton, new RegisterClickListener(this));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bindViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each handler takes one result and is then cleared, so a later result does not reach a
        // stale handler.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            facebookCallbackManager = null;
        }
        if (twitterAuthHandler != null) {
            twitterAuthHandler.onActivityResult(requestCode, resultCode, data);
            twitterAuthHandler = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (loadingShown) {
            return;
        }

        // Closes through finish(), which starts the messenger hand-off (the platform's back may
        // end the activity without calling this class's finish()).
        finish();
    }

    @Override
    public void finish() {
        if (VideoPrefs.isLoggedIn() && "fenronor_messenger".equals(loginBy)) {
            MessengerLauncher.openMessengerLogin();
        }
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.top_bg));

        Intent intent = getIntent();
        loginBy = intent.getStringExtra("extra_login_by");

        bindViews();

        networkClient = new ActivityOnlyController(this);
    }

    @Override
    public String getScreenName() {
        return "login";
    }

    @Override
    public void onResume() {
        super.onResume();
        // If an auth flow was started but no login had happened by the time the screen resumes,
        // the spinner is hidden so the buttons can be used again.
        if (authStarted && !VideoPrefs.isLoggedIn()) {
            showLoading(false);
        }
    }

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Request code 51 identifies this launch in the caller's onActivityResult.
     */
    public static void startForResult(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivityForResult(intent, 51);
    }

    /**
     * Starts from the application context, hence NEW_TASK; CLEAR_TASK and CLEAR_TOP replace the
     * existing task. type is stored as extra_login_by, which finish compares with
     * fenronor_messenger.
     */
    public static void startLoginBy(String type) {
        Context context = AppContext.context;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_login_by", type);
        context.startActivity(intent);
    }
}
