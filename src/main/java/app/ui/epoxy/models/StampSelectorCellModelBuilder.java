/*
 * Chainable configuration for the stamp selector cell model, with data as the stamp setter. Each
 * method returns the builder, so a controller can configure the cell in one chained expression.
 * The model class narrows every return type to itself.
 */
package app.ui.epoxy.models;

import android.view.View;
import app.channel.state.StampDetail;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface StampSelectorCellModelBuilder {
    StampSelectorCellModelBuilder id(long id);

    StampSelectorCellModelBuilder id(Number... ids);

    StampSelectorCellModelBuilder id(long id1, long id2);

    StampSelectorCellModelBuilder id(CharSequence key);

    StampSelectorCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

    StampSelectorCellModelBuilder id(CharSequence key, long id);

    StampSelectorCellModelBuilder data(StampDetail data);

    /**
     * This form and the View.OnClickListener form write one listener field, so the last call
     * replaces the other.
     */
    StampSelectorCellModelBuilder onClick(OnModelClickListener<StampSelectorCellModel_, DataBindingEpoxyModel.DataBindingHolder> onClick);

    StampSelectorCellModelBuilder onClick(View.OnClickListener onClick);

    StampSelectorCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
