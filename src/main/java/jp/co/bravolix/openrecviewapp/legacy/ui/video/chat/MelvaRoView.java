/*
 * Panel showing the chat rules of a movie: a headline with the movie's user name, plus a title and
 * a description that are each hidden when empty. A boolean styled attribute selects compact mode,
 * which hides the close button, line and headline and attaches no scroll touch listener. In
 * non-compact mode the first layout shifts the panel down by its full height and scales the close
 * button to zero, so both start out of sight until animated in.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.base.core.legacy.common.ui.screen.chat.ScrollTouchListener;
import app.legacy.navigation.BaseRelativeView;
import app.legacy.observer.AppContext;
import app.base.core.legacy.common.Styleables;
import app.account.ViewUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MelvaRoItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

public class MelvaRoView extends BaseRelativeView {
    /**
     * laidOut guards onLayout so the initial offset is applied on the first layout only.
     */
    public boolean compact, laidOut;
    public Movie movie;

    public View line, separation;
    public TextView headline, title, description;
    public View closeButton;

    public MelvaRoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.melvaRoView);
            // Index 0 is the first attribute of Styleables.melvaRoView; without attrs the view
            // stays non-compact.
            compact = ta.getBoolean(0, false);
            ta.recycle();
        }

        inflate(getContext(), R.layout.view_chat_rule, this);

        line = findViewById(R.id.chat_rule_line);
        headline = findViewById(R.id.chat_rule_headline);
        title = findViewById(R.id.chat_rule_title);
        separation = findViewById(R.id.chat_rule_separation);
        description = findViewById(R.id.chat_rule_description);
        closeButton = findViewById(R.id.chat_rule_close);

        if (compact) {
            closeButton.setVisibility(GONE);
            line.setVisibility(GONE);
            headline.setVisibility(GONE);
        } else {
            // Only the full panel attaches ScrollTouchListener to its scroll view, passing this
            // panel to it.
            findViewById(R.id.chat_rule_scroll).setOnTouchListener(new ScrollTouchListener(this));
        }
    }

    /**
     * Scales the close button of the given panel to full size when opened is true, or to zero
     * otherwise, over 100ms.
     */
    public static void animateCloseButton(MelvaRoView view, boolean opened) {
        if (opened) {
            view.closeButton.animate().scaleX(1f).scaleY(1f).setDuration(100);
        } else {
            view.closeButton.animate().scaleX(0f).scaleY(0f).setDuration(100);
        }
    }

    @Override
    public boolean isShown() {
        // Reports shown as soon as a movie has been set, regardless of visibility or translation.
        return movie != null;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!laidOut) {
            laidOut = true;

            if (!compact) {
                // This runs after super.onLayout so the measured height is known: a 300px panel
                // gets translationY 300. Later layouts keep whatever translation has been set
                // since.
                setTranslationY(getMeasuredHeight());
                closeButton.setScaleX(0f);
                closeButton.setScaleY(0f);
            }
        }
    }

    /**
     * Requires a non-null movie whose getMelvaRo() is non-null; either being null throws.
     */
    public void setMovie(Movie movie) {
        this.movie = movie;

        MelvaRoItem item = movie.getMelvaRo();

        // The headline is always filled, though compact mode keeps it hidden.
        headline.setText(AppContext.getString(R.string.chat_rule_headline, this.movie.getUserName()));

        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setVisibility(VISIBLE);
            title.setText(item.getTitle());
        } else {
            title.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(item.getDescription())) {
            description.setVisibility(VISIBLE);
            description.setText(item.getDescription());
        } else {
            description.setVisibility(GONE);
        }

        // The separator appears only between two visible texts: a non-empty title with an empty
        // description hides it.
        separation.setVisibility(ViewUtil.isVisible(title) && ViewUtil.isVisible(description) ? VISIBLE : GONE);
    }
}
