/*
 * Callback pair a FilterAdapter uses to create a holder for each view type and to bind the row at
 * a position.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler;

import android.view.ViewGroup;

/**
 * Creates and binds the holders of a {@link FilterAdapter}.
 */
public interface RecyclerBinder {

    RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /** Returns whether the holder was bound. */
    boolean onBindViewHolder(RecyclerViewHolder holder, int position);
}
