/*
 * Lays out reaction item views in rows that wrap to the next line, followed by a "+N" count view
 * when some reactions are hidden and always by an add button. setReactions rebuilds all children
 * from a list. onMeasure flows the children and stores a single row height, which onLayout then
 * reuses to place them on the same rows. Taps on an item send the reaction and the inverse of its
 * checked state to ReactionSelectListener. The count view and add button get their listeners once,
 * in the constructor.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import e.a.a.a.c.a.a.reaction.ReactionAddButton;
import e.a.a.a.c.a.a.reaction.ReactionClearListener;
import e.a.a.a.c.a.a.reaction.ReactionItemView;
import e.a.a.a.c.a.a.reaction.ReactionMoreView;
import e.a.a.a.c.a.a.reaction.ReactionToggleListener;
import app.account.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionItem;

/**
 * This class represent reaction item views.
 */
public class ReactionView extends LinearLayout {

    /**
     * Both views are created once and re-added after removeAllViews on every setReactions call.
     */
    public ReactionAddButton addButton;
    public ReactionMoreView countView;
    public List<ReactionItem> reactions;
    public ReactionSelectListener listener;
    /**
     * Only the first maxCount reactions get their own views; zero or a negative value turns the
     * limit off.
     */
    public int maxCount = 4;

    // space between each child view (px).
    public int horizontalSpacing;
    public int verticalSpacing;

    /**
     * Written by onMeasure and read by onLayout; it includes verticalSpacing and stays zero until
     * the first measure.
     */
    public int rowHeight;

    public ReactionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.reactions = new ArrayList<>();
        // Both gaps are 4dp converted to pixels.
        this.horizontalSpacing = DisplayUtil.dpToPx(4.0F);
        this.verticalSpacing = DisplayUtil.dpToPx(4.0F);
        countView = new ReactionMoreView(getContext());
        countView.setOnClickListener(new ReactionClearListener(this));

        addButton = new ReactionAddButton(getContext());
        addButton.setOnClickListener(new ReactionToggleListener(this));
    }

    /**
     * Builds one item view, checked when the reaction's isReaction flag is set, and appends it
     * after the existing children.
     */
    private void setReactionView(ReactionItem reaction) {
        ReactionItemView reactionView = new ReactionItemView(getContext(), null, 0);
        reactionView.setReaction(reaction);
        reactionView.setChecked(reaction.isReaction());
        reactionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ReactionItemView reactionView = (ReactionItemView) v;
                    // Passes the opposite of the current checked state, the state a tap asks for;
                    // the view itself is not changed here.
                    listener.onReactionSelect(reactionView.getReaction(),
                            !reactionView.checked);
                }
            }
        });
        addView(reactionView);
    }

    public ReactionAddButton getReactionItemAddView() {
        return addButton;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int parentLeft = getPaddingLeft();
        // The wrap limit is the full width r - l, with no right padding subtracted.
        int parentRight = r - l;
        int x = parentLeft;
        int y = getPaddingTop();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A child that would pass the limit starts a new row at the left padding. Example with
            // no padding, width 300, children 100 wide, spacing 4: x = 0, then 104, then 208 + 100
            // > 300 wraps, so two fit per row.
            if (x + childWidth > parentRight) {
                x = getPaddingLeft();
                y += rowHeight;
            }

            child.layout(x, y, x + childWidth, y + childHeight);
            // Spacing is added after every child, including the last one on a row.
            x += childWidth + horizontalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The width available to children excludes padding on both sides.
        int parentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int parentHeight = maxHeight - getPaddingTop() - getPaddingBottom();

        int measuredWidth = getPaddingLeft();
        int measuredHeight = getPaddingTop();
        int rowHeight = 0;

        int childWidthMeasureSpec = 0;
        int childHeightMeasureSpec = 0;

        // Children may use at most the inner width. They get an AT_MOST height only when the
        // parent's height is AT_MOST; for EXACTLY or UNSPECIFIED the height is unspecified.
        childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        // Children flow left to right and wrap onto a new row when the width is exceeded.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            int childWidth = child.getMeasuredWidth();

            // One running maximum over all children so far, not a per-row value, so every row gets
            // the height of the tallest child plus the spacing.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + verticalSpacing);
            // Same wrap rule as onLayout: the running width resets and the height grows by one
            // row.
            if (measuredWidth + childWidth > parentWidth) {
                measuredWidth = getPaddingLeft();
                measuredHeight += rowHeight;
            }

            measuredWidth += childWidth + horizontalSpacing;
        }

        // measuredHeight counts only completed rows, so the last row is added here. Example: 40px
        // children on two rows with 4px spacing give rowHeight 44 and height paddingTop + 88.
        // AT_MOST takes the smaller of this and the available height; EXACTLY keeps the available
        // height minus padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            parentHeight = measuredHeight + rowHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (measuredHeight + rowHeight < parentHeight) {
                parentHeight = measuredHeight + rowHeight;
            }
        }

        this.rowHeight = rowHeight;

        // The width is always the available width minus padding, however narrow the content is.
        setMeasuredDimension(parentWidth, parentHeight);
    }

    /**
     * Takes effect only on the next setReactions call.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setReactionListener(ReactionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Updates list and view with given ReactionItem list.
     */
    public void setReactions(List<ReactionItem> reactions) {
        this.reactions.clear();
        this.removeAllViews();
        // The caller's elements are copied by reference into reactions after the old list and all
        // children are cleared.
        this.reactions.addAll(reactions);
        int showCount = 0;

        int count = this.reactions.size();
        int nonShowCount = 0;
        boolean containMyReaction = false;

        // Once maxCount views exist, nonShowCount is set once to the number left. Later reactions
        // are then scanned, stopping at the first whose isReaction is true. Example: 6 reactions
        // with maxCount 4 show 0 to 3, set nonShowCount to 2, and check reactions 4 and 5.
        for (ReactionItem reaction : this.reactions) {
            if (maxCount > 0 && maxCount <= showCount) {
                if (nonShowCount <= 0) {
                    nonShowCount = count - showCount;
                }
                containMyReaction = reaction.isReaction();
                if (containMyReaction) {
                    break;
                }
            } else {
                setReactionView(reaction);
            }
            showCount++;
        }

        // The count text becomes, for example, "+2", colored press when a hidden reaction is the
        // user's own and font_first otherwise.
        if (nonShowCount > 0) {
            countView.countView.setText("+" + nonShowCount);
            countView.countView.setTextColor(ContextCompat.getColor(countView.getContext(),
                    containMyReaction ? R.color.press : R.color.font_first));
            addView(countView);
        }

        // The add button is always the last child.
        addView(addButton); // add addButton at next of reactioinView
        requestLayout();
    }

    public interface ReactionSelectListener {

        /** Called when reaction member's icon is touched. */
        void onReactionSelect(final ReactionItem reaction, final boolean touched);
    }
}
