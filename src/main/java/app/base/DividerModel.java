/*
 * Data-binding Epoxy model that inflates the divider layout and binds nothing. Its id and span
 * overrides call Epoxy's and return this as DividerModel, so a chain keeps the subtype.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Divider line between sections (R.layout.model_divider); the layout has no variables.
 */
public class DividerModel extends DataBindingEpoxyModel implements DividerModelBuilder {

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_divider;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    public DividerModel id(CharSequence key) {
        // Returning this after super keeps chained calls typed as DividerModel rather than
        // EpoxyModel.
        super.id(key);
        return this;
    }

    @Override
    public DividerModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DividerModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
