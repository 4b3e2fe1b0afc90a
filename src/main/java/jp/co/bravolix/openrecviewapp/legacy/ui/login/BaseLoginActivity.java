/*
 * Lets a login screen with a layout of its own reuse the login flow of LoginActivity. initViews
 * picks up the loading overlay and matches it to the current loading state. initListeners attaches
 * the shared login listeners to whichever known button ids the layout contains. Both need the
 * layout set first. A configuration change recreates the screen.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import app.account.ViewUtil;
import app.base.AppExtensionsKt;
import app.login.listener.BackClickListener;
import app.login.listener.EmailLoginClickListener;
import app.login.listener.FacebookLoginClickListener;
import app.login.listener.GoogleSignInClickListener;
import app.login.listener.RegisterClickListener;
import app.login.listener.TwitterLoginClickListener;
import app.login.listener.YahooLoginClickListener;
import app.ui.widget.states.TouchBlockListener;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Base of login screens that bring a layout of their own (such as the login sheet): the login
 * flow is the login screen's, and after setting its layout the subclass wires the login buttons
 * found in it (the ids of the login screen's) with initViews and initListeners.
 */
public abstract class BaseLoginActivity extends LoginActivity {

    /** Whether the screen is on its way out. */
    public boolean isClosing() {
        return isFinishing();
    }

    /** Finds the loading overlay of the layout; while shown it swallows touches. */
    public void initViews() {
        loadingView = findViewById(R.id.login_loading);
        // Layouts without the overlay are allowed; loadingView is then null.
        if (loadingView != null) {
            loadingView.setOnTouchListener(new TouchBlockListener());
            // The overlay takes the current loadingShown state, so it still shows when initViews
            // runs after loading has begun.
            ViewUtil.setVisible(loadingView, loadingShown);
        }
    }

    /** Wires each login button the layout has, as the login screen does. */
    public void initListeners() {
        // Every id is optional: buttons missing from the layout are skipped.
        bindClick(R.id.closeButton, new BackClickListener(this));
        bindClick(R.id.twitterLayout, new TwitterLoginClickListener(this));
        bindClick(R.id.facebookLayout, new FacebookLoginClickListener(this));
        bindClick(R.id.googleLayout, new GoogleSignInClickListener(this));
        bindClick(R.id.yahooLayout, new YahooLoginClickListener(this));
        bindClick(R.id.emailLoginButton, new EmailLoginClickListener(this));
        bindClick(R.id.signUpEmailButton, new RegisterClickListener(this));
    }

    private void bindClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            AppExtensionsKt.setOnSingleClickListener(view, listener);
        }
    }

    /**
     * The login screen puts its own layout back on a configuration change; the screen is
     * recreated so that its layout comes back instead.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // recreate runs after the super call, so the base handling finishes first; the rebuilt
        // screen then sets its own layout again.
        recreate();
    }
}
