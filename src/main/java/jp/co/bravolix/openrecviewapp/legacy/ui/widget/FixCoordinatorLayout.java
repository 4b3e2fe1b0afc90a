/*
 * A CoordinatorLayout that fades a CollapsingToolbar's background and title as its AppBarLayout
 * collapses. The constructor reads the ids of the app bar, toolbar, content and overlay views from
 * attributes, which default to 0. onFinishInflate looks them up after the children exist and
 * registers an offset listener. Each feature is skipped when the views it needs are not found.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.legacy.Styleable;

import com.google.android.material.appbar.AppBarLayout;

public class FixCoordinatorLayout extends CoordinatorLayout {
    /**
     * The collapsed distance in pixels and the app bar's total scroll range. Both are updated on
     * every offset change.
     */
    public int scrollOffset;
    public int totalScrollRange;

    public AppBarLayout appBarLayout;
    public CollapsingToolbar toolbar;
    public View contentView;
    public View overlayView;

    public int appBarId;
    public int toolbarId;
    public int contentId;
    public int overlayId;

    public FixCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, Styleable.FixCoordinatorLayout);
            appBarId = styledAttributes.getResourceId(1, 0);
            toolbarId = styledAttributes.getResourceId(2, 0);
            contentId = styledAttributes.getResourceId(0, 0);
            overlayId = styledAttributes.getResourceId(3, 0);
            styledAttributes.recycle();
        }
    }

    /**
     * The lookups happen here rather than in the constructor because the children are not inflated
     * until this point.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        appBarLayout = findViewById(appBarId);
        toolbar = findViewById(toolbarId);
        contentView = findViewById(contentId);
        overlayView = findViewById(overlayId);
        if (toolbar != null && contentView != null) {
            // The toolbar starts transparent and is revealed as the bar collapses.
            toolbar.setBackgroundImageAlpha(0.0F);
            toolbar.setTitleAlpha(0.0F);
        }
        if (appBarLayout != null) {
            appBarLayout.setTargetElevation(0f);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    scrollOffset = Math.abs(verticalOffset);
                    totalScrollRange = appBarLayout.getTotalScrollRange();

                    if (toolbar != null && contentView != null) {
                        int contentHeight = contentView.getHeight();
                        int toolbarHeight = toolbar.getHeight();
                        // Full opacity starts once the bar has collapsed by the content height
                        // minus the toolbar height. With content 600 and toolbar 100, targetOffset
                        // is 500.
                        int targetOffset = contentHeight - toolbarHeight;
                        if (scrollOffset >= targetOffset) {
                            toolbar.setBackgroundImageAlpha(1.0f);
                            toolbar.setTitleAlpha(1.0f);
                            // When fully collapsed the shadow is hidden; between targetOffset and
                            // the full range it is shown.
                            if (scrollOffset == totalScrollRange) {
                                toolbar.setShadowVisible(false);
                            } else {
                                toolbar.setShadowVisible(true);
                            }
                        } else {
                            // This branch runs only when 0 <= scrollOffset < targetOffset, so the
                            // divisor is positive and the alpha stays below 1. With the numbers
                            // above and scrollOffset 300, alpha is (300 - 100) / 500 = 0.4.
                            // Offsets of 100 or less give 0.
                            float alpha = (float) Math.max(scrollOffset - toolbarHeight, 0) / targetOffset;
                            toolbar.setBackgroundImageAlpha(0f);
                            toolbar.setTitleAlpha(alpha);
                            toolbar.setShadowVisible(false);
                        }
                    }
                    if (overlayView != null) {
                        // The overlay is INVISIBLE, which keeps its layout space, only at full
                        // collapse.
                        overlayView.setVisibility(scrollOffset == totalScrollRange ? INVISIBLE : VISIBLE);
                    }
                }
            });
        }
    }
}
