/*
 * Declares the calls that the title and titleModel Kotlin builders give their initializers, each
 * returning the builder so that calls chain. Every click name comes in two overloads. One takes
 * Epoxy's OnModelClickListener, which is handed the model, its bound holder, the clicked view and
 * the position. The other takes a plain View.OnClickListener, which gets only the view.
 */
package app.base;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a MediumTitleGridModel. text and title set the text; buttonText and filterText
 * set the button text; clickListener, onClickListener, onClick and buttonClickListener set the
 * button click.
 */
public interface MediumTitleGridModelBuilder {
    /**
     * Epoxy needs an id before the model is added, so the initializer should call one of these.
     */
    MediumTitleGridModelBuilder id(CharSequence key);

    MediumTitleGridModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MediumTitleGridModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    MediumTitleGridModelBuilder text(String text);

    MediumTitleGridModelBuilder title(String text);

    MediumTitleGridModelBuilder buttonText(String buttonText);

    MediumTitleGridModelBuilder filterText(String buttonText);

    MediumTitleGridModelBuilder clickListener(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    MediumTitleGridModelBuilder clickListener(View.OnClickListener listener);

    MediumTitleGridModelBuilder onClickListener(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    MediumTitleGridModelBuilder onClickListener(View.OnClickListener listener);

    MediumTitleGridModelBuilder onClick(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    MediumTitleGridModelBuilder onClick(View.OnClickListener listener);

    MediumTitleGridModelBuilder buttonClickListener(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    MediumTitleGridModelBuilder buttonClickListener(View.OnClickListener listener);
}
