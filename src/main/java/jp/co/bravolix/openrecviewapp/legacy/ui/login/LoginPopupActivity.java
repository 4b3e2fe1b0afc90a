/*
 * Shows a login panel as a popup. On first creation the panel slides up from its own height to its
 * normal position, and on back it slides down again before the activity finishes. The window
 * transition is disabled both when launching and when finishing, so only the panel's slide is
 * seen. Login views and listeners come from the inherited initViews and initListeners, and a click
 * on the surrounding activity_login view is routed to onBackPressed.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import app.ui.widget.states.TouchBlockListener;

public class LoginPopupActivity extends BaseLoginActivity {

    protected View loginLayout;

    /**
     * A null activity does nothing. The result comes back under request code 51.
     */
    public static void launch(Activity activity) {
        if (activity == null) return;
        // When the caller is the video player, its isLoginPopupOpened flag is set before the popup
        // starts.
        if (activity instanceof VideoPlayerActivity) ((VideoPlayerActivity) activity).isLoginPopupOpened = true;
        Intent intent = new Intent();
        intent.setClass(activity, LoginPopupActivity.class);
        activity.startActivityForResult(intent, 51);
        // Suppresses the default window animation so only the panel's own slide is visible.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final String getScreenName() {
        return "login_popup";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_login_popup);

        initViews();
        initListeners();

        // The panel gets a TouchBlockListener. Clicks elsewhere on the activity_login view go
        // through onBackPressed, so tapping outside closes the popup with the slide-down
        // animation.
        findViewById(ResourceIds.AppId.login_layout).setOnTouchListener(new TouchBlockListener());
        findViewById(ResourceIds.AppId.activity_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loginLayout = findViewById(ResourceIds.AppId.login_layout);
        // Runs only on first creation; after the activity is recreated, the panel appears in place
        // without animating.
        if (savedInstanceState == null) {
            // 入ってくるアニメーション
            loginLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the slide runs once. Pre-draw is used because
                    // the height is known only after layout: with a height of 600 px, the panel
                    // starts at translationY 600, just below its place, and animates to 0.
                    loginLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    (loginLayout).setTranslationY(loginLayout.getHeight());
                    (loginLayout).animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
                    // Returning true lets this frame draw, already at the start offset.
                    return true;
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the exit also skips the default window animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // When isClosing() reports true, the press is ignored. Otherwise finish is deferred until
        // the panel has slid down by its full height.
        if (isClosing()) return;
        loginLayout.animate().translationY(loginLayout.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                (LoginPopupActivity.this).finish();
            }
        });
    }
}
