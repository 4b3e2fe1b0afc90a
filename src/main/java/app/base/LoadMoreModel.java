/*
 * Holds only a click listener for a section's load-more button. onClick, or its alias
 * clickListener, stores it after onMutation, and every bind pushes it into the layout variable,
 * null included. It has no builder interface and no Kotlin builder, so it is configured through
 * its own methods. The id and spanSizeOverride overrides only narrow the return type, so chained
 * calls keep this class.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import jp.co.bravolix.openrecviewapp.R;

/**
 * "Load more" button row at the end of a section (R.layout.model_more_button).
 */
public class LoadMoreModel extends DataBindingEpoxyModel {
    /** Variable id of the button's click listener in the model_more_button binding. */
    private static final int VAR_ON_CLICK = 105;

    private View.OnClickListener onClick;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_more_button;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(VAR_ON_CLICK, onClick);
    }

    @Override
    public LoadMoreModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LoadMoreModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public LoadMoreModel onClick(View.OnClickListener listener) {
        onMutation();
        this.onClick = listener;
        return this;
    }

    public LoadMoreModel clickListener(View.OnClickListener listener) {
        return onClick(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadMoreModel) || !super.equals(o)) {
            return false;
        }
        // Only the presence of a listener counts, so swapping one non-null listener for another
        // leaves two models equal.
        return (onClick == null) == (((LoadMoreModel) o).onClick == null);
    }

    @Override
    public int hashCode() {
        // A super hash of 4 with a listener gives 31*4+1 = 125, and 124 without one.
        return 31 * super.hashCode() + (onClick != null ? 1 : 0);
    }
}
