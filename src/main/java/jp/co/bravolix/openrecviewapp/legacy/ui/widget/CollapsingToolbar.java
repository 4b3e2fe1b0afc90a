/*
 * A toolbar view that inflates R.layout.toolbar and reads a title, a background drawable and a
 * left-icon drawable from the CollapsingToolbar styleable, at indices 2, 0 and 1. Without a
 * left-icon attribute it shows the navigation icon and attaches a ToolbarBackListener. The alpha
 * and shadow setters are what FixCoordinatorLayout calls while its app bar scrolls.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.legacy.navigation.BaseRelativeView;
import app.ui.widget.states.ToolbarBackListener;
import app.legacy.Styleable;

import jp.co.bravolix.openrecviewapp.R;

public class CollapsingToolbar extends BaseRelativeView {
    public ImageView leftIcon;
    public TextView title;
    public ImageView background;
    public View shadow;

    public CollapsingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.toolbar, this);

        String titleText;
        Drawable backgroundImage;
        Drawable leftIconImage;

        title = findViewById(R.id.toolbar_title);
        leftIcon = findViewById(R.id.toolbar_left_icon);
        background = findViewById(R.id.toolbar_background);
        shadow = findViewById(R.id.toolbar_shadow);

        // The numeric indices depend on the order of the attributes in the
        // Styleable.CollapsingToolbar array. The TypedArray is recycled once all three values are
        // read.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, Styleable.CollapsingToolbar);
        titleText = styledAttributes.getString(2);
        backgroundImage = styledAttributes.getDrawable(0);
        leftIconImage = styledAttributes.getDrawable(1);
        styledAttributes.recycle();

        setTitle(titleText);
        if (backgroundImage != null) {
            setBackgroundImage(backgroundImage);
        }
        // A supplied left icon gets no click listener here; one must be set through
        // setLeftIconOnClickListener.
        if (leftIconImage != null) {
            setLeftIcon(leftIconImage);
        } else {
            leftIcon.setImageResource(R.drawable.icon_toolbar_navigation);
            leftIcon.setOnClickListener(new ToolbarBackListener(this));
        }
    }

    public void setShadowVisible(boolean visible) {
        shadow.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackgroundImage(Drawable image) {
        background.setImageDrawable(image);
    }

    public void setBackgroundImage(int resId) {
        background.setImageResource(resId);
    }

    public void setBackgroundImageAlpha(float alpha) {
        background.setAlpha(alpha);
    }

    /**
     * A null drawable hides the icon, and any other drawable shows it.
     */
    public void setLeftIcon(Drawable image) {
        if (image == null) {
            leftIcon.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(image);
        }
    }

    /**
     * A resource id of 0 hides the icon.
     */
    public void setLeftIcon(int resId) {
        if (resId == 0) {
            leftIcon.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(resId);
        }
    }

    public void setLeftIconOnClickListener(OnClickListener onClickListener) {
        leftIcon.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTitle(int res) {
        this.title.setText(res);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleAlpha(float alpha) {
        title.setAlpha(alpha);
    }
}
