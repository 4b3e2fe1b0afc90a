/*
 * Displays a simple detail page with an icon, a title, a subtitle and body text, all passed in as
 * string extras by start. onCreate inflates the layout, attaches the window to the leanback
 * background manager and copies each extra into its view, keeping screen_name for getScreenName.
 * On first creation the whole page slides up from below once it has been laid out. Pressing back
 * reverses that slide before finishing.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.leanback.app.BackgroundManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

public class TVDetailPageActivity extends BaseTvActivity {
    //---------------------------------------------------------------------
    // static methods
    //---------------------------------------------------------------------
    public static void start(Activity activity, String screenName, String iconUrl, String title,
                             String subTitleBody, String detailBody) {
        // A null activity makes start return without launching anything.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TVDetailPageActivity.class);
        intent.putExtra("screen_name", screenName);
        intent.putExtra("icon_url", iconUrl);
        intent.putExtra("title", title);
        intent.putExtra("sub_title_body", subTitleBody);
        intent.putExtra("detail_body", detailBody);
        activity.startActivity(intent);
    }

    //---------------------------------------------------------------------
    // Instance data
    //---------------------------------------------------------------------
    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView detailView;
    private String screenName;

    //---------------------------------------------------------------------
    // Implements
    //---------------------------------------------------------------------
    @Override
    public final String getScreenName() {
        return screenName;
    }

    @Override
    public final void onInitialized() {
    }

    //---------------------------------------------------------------------
    // Activity's method
    //---------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_tv_detail_page);
        BackgroundManager.getInstance(this).attach(getWindow());

        Intent intent = this.getIntent();
        rootView = findViewById(ResourceIds.AppId.activity_tv_detail_page);
        iconView = (ImageView) findViewById(ResourceIds.AppId.detail_page_icon);
        titleView = (TextView) findViewById(ResourceIds.AppId.detail_page_text_title);
        subTitleView = (TextView) findViewById(ResourceIds.AppId.detail_page_text_sub_title_body);
        detailView = (TextView) findViewById(ResourceIds.AppId.detail_page_text_detail_body);

        // Returned by getScreenName; it stays null when start was called with a null screen name.
        screenName = intent.getStringExtra("screen_name");

        String iconUrl = intent.getStringExtra("icon_url");
        ImageLoader.load(iconView, iconUrl);

        String title = intent.getStringExtra("title");
        titleView.setText(title);

        String stb = intent.getStringExtra("sub_title_body");
        subTitleView.setText(stb);

        String body = intent.getStringExtra("detail_body");
        detailView.setText(body);

        // The slide-in runs only on first creation, so a page restored after a configuration
        // change shows in place without replaying it.
        if (savedInstanceState == null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public final boolean onPreDraw() {
                    // The listener removes itself first, so the animation starts only on the first
                    // frame and not before every later redraw.
                    rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // slide up
                    rootView.clearAnimation();
                    // The height is known only after layout, which is why this runs in onPreDraw:
                    // a 1080-pixel page starts 1080 pixels down and glides to 0 after a 200 ms
                    // delay.
                    rootView.setTranslationY(rootView.getHeight());
                    rootView.animate().translationY(0).setStartDelay(200);
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; the page first slides down by its own height, and
        // finish runs only when that animation ends.
        rootView.clearAnimation();
        rootView.animate().translationY(rootView.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                TVDetailPageActivity.this.finish();
            }
        });
    }
}
