/*
 * Chainable setters that MovieCardModel_ implements for a movie row: Epoxy id overloads, the
 * VideoItem, the row's click listener, the watched position, the right-hand button's listener and
 * a span size override. Many of them are aliases of one another.
 */
package app.ui.binding;

import android.view.View;
import app.chat.model.VideoItem;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface MovieCardModelBuilder {
    MovieCardModelBuilder id(long id);

    MovieCardModelBuilder id(Number... ids);

    MovieCardModelBuilder id(long id1, long id2);

    MovieCardModelBuilder id(CharSequence key);

    MovieCardModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MovieCardModelBuilder id(CharSequence key, long id);

    /**
     * data and movie set the same VideoItem.
     */
    MovieCardModelBuilder data(VideoItem data);

    MovieCardModelBuilder movie(VideoItem data);

    /**
     * clickListener, listener, onClick and onClickListener all set the one row listener, each in a
     * model-aware and a plain form; the last call wins.
     */
    MovieCardModelBuilder clickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    MovieCardModelBuilder clickListener(View.OnClickListener clickListener);

    MovieCardModelBuilder listener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    MovieCardModelBuilder listener(View.OnClickListener clickListener);

    MovieCardModelBuilder onClick(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    MovieCardModelBuilder onClick(View.OnClickListener clickListener);

    MovieCardModelBuilder onClickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    MovieCardModelBuilder onClickListener(View.OnClickListener clickListener);

    /**
     * A boxed Long, so null is accepted.
     */
    MovieCardModelBuilder playPosition(Long playPosition);

    /**
     * infoClickListener and onRemoveClickListener set the same field, so a row holds one
     * right-hand button listener, not two.
     */
    MovieCardModelBuilder infoClickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> infoClickListener);

    MovieCardModelBuilder infoClickListener(View.OnClickListener infoClickListener);

    MovieCardModelBuilder onRemoveClickListener(OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> infoClickListener);

    MovieCardModelBuilder onRemoveClickListener(View.OnClickListener infoClickListener);

    MovieCardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
