/*
 * Declares the chained setters for an error recommendation cell: an Epoxy id from one key or from
 * several keys, and a click handler in two forms. Each setter returns the builder so the calls can
 * follow one another.
 */
package app.ui.epoxy.models;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating an ErrorRecommendCellModel. onClickListener sets the retry listener, onRetry.
 */
public interface ErrorRecommendCellModelBuilder {
    ErrorRecommendCellModelBuilder id(CharSequence key);

    ErrorRecommendCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The model-aware form also hands over the model and its holder on a click. The
     * View.OnClickListener overload takes a plain listener instead.
     */
    ErrorRecommendCellModelBuilder onClickListener(OnModelClickListener<ErrorRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    ErrorRecommendCellModelBuilder onClickListener(View.OnClickListener listener);
}
