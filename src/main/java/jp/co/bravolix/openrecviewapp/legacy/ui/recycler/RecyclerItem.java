/*
 * Base row with a fixed view type; subclasses add the data their holder binds.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler;

/**
 * One row of a legacy list; viewType is the index the list's binder maps to a holder type.
 */
public class RecyclerItem {
    public final int viewType;

    public RecyclerItem(int viewType) {
        this.viewType = viewType;
    }
}
