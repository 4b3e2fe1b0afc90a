/*
 * Declares the chained setters for the recommendation spinner row: Epoxy ids, the list of choices,
 * the selected position, the selection callback and a span override. Each returns the builder.
 */
package app.ui.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;
import java.util.ArrayList;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface MovieRecommendSpinnerBindingModelBuilder {
    MovieRecommendSpinnerBindingModelBuilder id(long id);

    MovieRecommendSpinnerBindingModelBuilder id(Number... ids);

    MovieRecommendSpinnerBindingModelBuilder id(long id1, long id2);

    MovieRecommendSpinnerBindingModelBuilder id(CharSequence key);

    MovieRecommendSpinnerBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MovieRecommendSpinnerBindingModelBuilder id(CharSequence key, long id);

    /**
     * The model keeps this list by reference rather than copying it.
     */
    MovieRecommendSpinnerBindingModelBuilder entries(ArrayList<String> entries);

    /**
     * Boxed, so it may be left null; the model passes null to the layout unchanged.
     */
    MovieRecommendSpinnerBindingModelBuilder selectedItemPosition(Integer selectedItemPosition);

    /**
     * The model compares this callback only by whether it is set, so swapping one non-null
     * callback for another does not make two models differ.
     */
    MovieRecommendSpinnerBindingModelBuilder onSelected(TextSpinner.SelectionListener onSelected);

    MovieRecommendSpinnerBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
