/*
 * An abstract FrameLayout holding one RecyclerView and a RowAdapter subclass; the adapter asks
 * this view, as its RowListener, to create and bind holders, and those calls pass on to the
 * subclass's createItem and bindItem. The constructor builds the content and then calls
 * setUpRecycler. Because getLayoutId, getLayoutManager and setUpRecycler run from the superclass
 * constructor, a subclass's own fields are not yet initialised when its overrides of them run.
 */
package app.legacy.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.list.rows.RowListener;

/**
 * A view holding one list of rows. The content is the layout of getLayoutId (its first
 * RecyclerView is the list) or, without a layout, a bare RecyclerView. Subclasses create and bind
 * the row holders and set things up in setUpRecycler, which runs at construction.
 */
public abstract class BaseRecyclerView extends FrameLayout implements RowListener {
    public RecyclerView recyclerView;
    public Adapter adapter;

    /**
     * The rows of the list; rowItems and items are the same list.
     */
    public static class Adapter extends RowAdapter {
        public final ArrayList<RowItem> rowItems = items;

        public Adapter(RowListener listener) {
            super(listener);
        }
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, meaning no default style attribute.
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
            // Null when the layout has no RecyclerView, which falls through to the bare list
            // below.
            recyclerView = findRecyclerView(this);
        }
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setUpRecycler();
    }

    /** The content layout; 0 for a bare list. */
    public int getLayoutId() {
        return 0;
    }

    /** A vertical list by default. */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /** Connects the list to its layout manager and adapter; subclasses add their setup after. */
    public void setUpRecycler() {
        // A new adapter each call, so calling setUpRecycler again replaces the current one and its
        // rows.
        adapter = new Adapter(this);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    public abstract BaseRowHolder createItem(ViewGroup parent, int viewType);

    public abstract void bindItem(BaseRowHolder holder, int position);

    @Override
    public BaseRowHolder createRowHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    @Override
    public boolean bindRowHolder(BaseRowHolder holder, int position) {
        bindItem(holder, position);
        // Always reports the holder as bound.
        return true;
    }

    /**
     * Depth-first in child order, returning the first match: for children [LinearLayout containing
     * list A, list B], A wins because the LinearLayout comes first. The search does not look
     * inside a RecyclerView it has found.
     */
    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no descendant is a RecyclerView.
        return null;
    }
}
