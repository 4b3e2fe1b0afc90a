/*
 * Base binding for the reaction stats layout. It holds the ReactionStats item and returns it from
 * getMenuItem, while subclasses implement setMenuItem. The static inflate method creates a
 * detached instance of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.capture.Capture;
import jp.co.bravolix.openrecviewapp.R;

public abstract class AbstractSelectorBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    public Capture.ReactionStats item;

    public AbstractSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    static {
        // The condition is the constant true, so DEFAULT_STATE is always 0 (View.VISIBLE).
        DEFAULT_STATE = true ? 0 : View.GONE;
    }

    public abstract void setMenuItem(Capture.ReactionStats item);

    public Capture.ReactionStats getMenuItem() {
        return item;
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller must add the returned
     * binding's root to a view tree itself.
     */
    public static AbstractSelectorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_reaction_stats, null, false);
    }
}
