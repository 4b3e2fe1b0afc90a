package app.base;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder for HeaderModel. Each click has two setters: one takes a raw View.OnClickListener, the
 * other an OnModelClickListener callback that HeaderModel wraps. The unprefixed setters are the
 * names the controllers use: title, text and titleText set the text; buttonText, actionText,
 * sortLabel and body set the button text; onActionClick, onSortClick and onCellClick set the
 * button click; clickListener, onClickListener and onClick set the "more" click.
 */
public interface HeaderModelBase {
    HeaderModelBase setOnClickMoreCallback(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase setButtonText(String buttonText);

    HeaderModelBase setOnClickButtonCallback(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase setId(CharSequence id);

    HeaderModelBase setIdArray(CharSequence id, CharSequence... otherIds);

    /**
     * Sets the span-size callback on the model directly.
     */
    HeaderModelBase setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    HeaderModelBase setText(String text);

    HeaderModelBase setOnClickButton(View.OnClickListener listener);

    HeaderModelBase setOnClickMore(View.OnClickListener listener);

    HeaderModelBase id(CharSequence id);

    HeaderModelBase id(CharSequence id, CharSequence... otherIds);

    HeaderModelBase spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    HeaderModelBase title(String text);

    HeaderModelBase text(String text);

    HeaderModelBase titleText(String text);

    HeaderModelBase buttonText(String buttonText);

    HeaderModelBase actionText(String buttonText);

    HeaderModelBase sortLabel(String buttonText);

    HeaderModelBase body(String buttonText);

    HeaderModelBase onActionClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase onActionClick(View.OnClickListener listener);

    HeaderModelBase onSortClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase onSortClick(View.OnClickListener listener);

    HeaderModelBase onCellClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase onCellClick(View.OnClickListener listener);

    HeaderModelBase clickListener(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase clickListener(View.OnClickListener listener);

    HeaderModelBase onClickListener(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase onClickListener(View.OnClickListener listener);

    HeaderModelBase onClick(OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    HeaderModelBase onClick(View.OnClickListener listener);
}
