/*
 * Chainable configuration for the stamp-group item model. Every setter returns the builder, so a
 * controller can write the whole setup as one expression. The model class implements it with its
 * own type as the return type, so a chain can continue with model-only methods.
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
public interface StampGroupItemBindingModelBuilder {
    StampGroupItemBindingModelBuilder id(long id);

    StampGroupItemBindingModelBuilder id(Number... ids);

    StampGroupItemBindingModelBuilder id(long id1, long id2);

    StampGroupItemBindingModelBuilder id(CharSequence key);

    StampGroupItemBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    StampGroupItemBindingModelBuilder id(CharSequence key, long id);

    StampGroupItemBindingModelBuilder stampDetail(StampDetail stampDetail);

    /**
     * Both onClick overloads write one listener field in the model, so whichever is called last
     * wins.
     */
    StampGroupItemBindingModelBuilder onClick(OnModelClickListener<StampGroupItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClick);

    StampGroupItemBindingModelBuilder onClick(View.OnClickListener onClick);

    StampGroupItemBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
