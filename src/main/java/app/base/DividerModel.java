package app.base;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Divider line between sections (R.layout.model_divider); the layout has no variables.
 */
public class DividerModel extends DataBindingEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_divider;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }
}
